package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL30;
import org.lwjgl.util.Renderable;

/**
 * Runs a sorted chain of full-screen shader passes, switching between two screen-sized textures.
 */
public class PostProcessor {
    public PostProcessor() {
        currentTexture = createTexture();
        otherTexture = createTexture();
        currentTexture.setFilters(GL11.GL_LINEAR, GL11.GL_LINEAR);
        currentTexture.setWrap(GL12.GL_CLAMP_TO_EDGE);
        otherTexture.setFilters(GL11.GL_LINEAR, GL11.GL_LINEAR);
        otherTexture.setWrap(GL12.GL_CLAMP_TO_EDGE);
    }

    /**
     * Passes with a lower order run first; the list is re-sorted on every add.
     */
    public void addPass(Bindable pass, float order) {
        passes.add(new PassEntry(pass, order));
        Collections.sort(passes);
    }

    public void begin() {
        // With no passes, drawing goes straight to the current target.
        if (passes.size() > 0) {
            // The old target is saved so the last pass can draw back into it.
            previousFramebuffer = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, currentTexture.getTextureId(), 0);
        }
    }

    public float getInverseWidth() {
        return 1f / currentTexture.getTextureWidth();
    }
    public float getInverseHeight() {
        return 1f / currentTexture.getTextureHeight();
    }

    public void render() {
        // Relies on begin having bound the framebuffer in the same frame.
        if (passes.size() > 0) {
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glPushMatrix();
            GL11.glLoadIdentity();
            GlState.resetColor();
            GlState.setBlendFunc(GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // Render each pass except the last.
            for (int i = 0; i < passes.size() - 1; i++) {
                Bindable pass = ((PassEntry) passes.get(i)).pass;
                GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, otherTexture.getTextureId(), 0);
                pass.bind();
                GlState.bindTexture(currentTexture.getTextureId());
                // Texture coordinates flip Y and use only the part of the texture the screen
                // covers.
                GlState.drawQuad(0, 0, width, height, 0, currentTexture.getHeightRatio(), currentTexture.getWidthRatio(), 0);
                pass.unbind();
                swapTextures();
            }
            // Render the last pass to the previously bound framebuffer.
            Bindable pass = ((PassEntry) passes.get(passes.size() - 1)).pass;
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, previousFramebuffer);
            pass.bind();
            GlState.bindTexture(currentTexture.getTextureId());
            GlState.drawQuad(0, 0, width, height, 0, currentTexture.getHeightRatio(), currentTexture.getWidthRatio(), 0);
            pass.unbind();
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glPopMatrix();
        }
    }

    /**
     * Removes every entry holding this pass, compared by identity.
     */
    public void removePass(Bindable pass) {
        Iterator it = passes.iterator();
        while (it.hasNext()) {
            if (((PassEntry) it.next()).pass == pass) {
                it.remove();
            }
        }
    }

    private Texture createTexture() {
        Texture texture = new Texture(width, height, width, height);
        // No alpha channel is kept between passes.
        texture.allocate(GL11.GL_RGB);
        return texture;
    }
    private void swapTextures() {
        Texture temp = currentTexture;
        currentTexture = otherTexture;
        otherTexture = temp;
    }

    private final int framebuffer = GL30.glGenFramebuffers();
    private Texture currentTexture, otherTexture;
    /**
     * Sized once from the display; a later resize is not picked up.
     */
    private final int width = Display.getWidth(), height = Display.getHeight();
    private final List passes = new ArrayList();
    private int previousFramebuffer;
    /**
     * Put these around the drawing to be processed: begin first, end after.
     */
    public final Renderable beginRenderable = new BeginRenderer(this), endRenderable = new EndRenderer(this);
}
