/*
 * Stretches a bordered image to any size without distorting its borders. getForSize renders a
 * texture of each requested size once and caches it by width and height. createTexture draws into
 * the new texture through the shared render target. drawPatch splits the source into a 3 by 3
 * grid: corners keep their pixel size, edges stretch along one axis and the centre stretches both
 * ways.
 */
package unnamed;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Dimension;

public class NinePatch {
    private static final RenderTarget renderTarget = new RenderTarget();

    private final Texture texture;
    private final int top;
    private final int right;
    private final int bottom;
    private final int left;
    private final float topFraction;
    private final float rightFraction;
    private final float bottomFraction;
    private final float leftFraction;
    private final boolean linearCenter;

    /**
     * Soft values let the garbage collector drop cached textures under memory pressure; getForSize
     * then renders them again.
     */
    private final Cache cache = CacheBuilder.newBuilder().softValues().build();

    public NinePatch(Texture texture, int top, int right, int bottom, int left, boolean linearCenter) {
        this.texture = texture;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.linearCenter = linearCenter;

        topFraction = (float) top / texture.getImageHeight();
        // The right and bottom fractions mark where those borders begin; a 32-pixel-wide image
        // with right 8 gives 0.75.
        rightFraction = (float) (texture.getImageWidth() - right) / texture.getImageWidth();
        bottomFraction = (float) (texture.getImageHeight() - bottom) / texture.getImageHeight();
        leftFraction = (float) left / texture.getImageWidth();
    }

    public Texture getForSize(int width, int height) {
        final Dimension key = new Dimension(width, height);
        Texture tex = (Texture) cache.getIfPresent(key);
        if (tex == null) {
            tex = createTexture(width, height);
            cache.put(key, tex);
        }
        return tex;
    }

    private Texture createTexture(int width, int height) {
        final Texture tex = new Texture(width, height);
        tex.allocate(GL11.GL_RGBA);
        tex.setFilters(GL11.GL_NEAREST, GL11.GL_NEAREST);

        renderTarget.beginFrame(tex);
        // Both blend factors are ONE, so source pixels are written without being scaled by alpha.
        GlState.setBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        GlState.bindTexture(texture.getTextureId());
        GlState.resetColor();
        // A centre of widthRatio-1 and a width of 2*widthRatio make the patch span -1 to
        // 2*widthRatio-1, which is the full -1 to 1 when the ratio is 1; a scale of 2/textureWidth
        // converts border pixels into those units.
        drawPatch(tex.getWidthRatio() - 1, tex.getHeightRatio() - 1,
                tex.getWidthRatio() * 2, tex.getHeightRatio() * 2,
                1.0f / tex.getTextureWidth() * 2, 1.0f / tex.getTextureHeight() * 2);
        renderTarget.endFrame();

        return tex;
    }

    private void drawPatch(float x, float y, float w, float h, float scaleX, float scaleY) {
        final float x0 = x - w / 2;
        final float y0 = y - h / 2;

        final float[] xs = {
                x0,
                x0 + left * scaleX,
                x0 + w - right * scaleX,
                x0 + w};

        final float[] ys = {
                y0,
                y0 + top * scaleY,
                y0 + h - bottom * scaleY,
                y0 + h};

        final float[] us = {
                0,
                texture.getWidthRatio() * leftFraction,
                texture.getWidthRatio() * rightFraction,
                texture.getWidthRatio()};

        final float[] vs = {
                0,
                texture.getHeightRatio() * topFraction,
                texture.getHeightRatio() * bottomFraction,
                texture.getHeightRatio()};

        GlState.bindTexture(texture.getTextureId());
        // Reset to nearest on every call because the linearCenter branch leaves the shared source
        // texture on linear filtering.
        texture.setFilters(GL11.GL_NEAREST, GL11.GL_NEAREST);

        // A corner needs both adjoining borders; a zero border drops its whole row or column of
        // quads.
        if (top > 0 && left > 0)
            GlState.drawQuad(xs[0], ys[0], xs[1], ys[1], us[0], vs[0], us[1], vs[1]);
        if (top > 0 && right > 0)
            GlState.drawQuad(xs[2], ys[0], xs[3], ys[1], us[2], vs[0], us[3], vs[1]);
        if (bottom > 0 && left > 0)
            GlState.drawQuad(xs[0], ys[2], xs[1], ys[3], us[0], vs[2], us[1], vs[3]);
        if (bottom > 0 && right > 0)
            GlState.drawQuad(xs[2], ys[2], xs[3], ys[3], us[2], vs[2], us[3], vs[3]);

        if (top > 0)
            GlState.drawQuad(xs[1], ys[0], xs[2], ys[1], us[1], vs[0], us[2], vs[1]);
        if (left > 0)
            GlState.drawQuad(xs[0], ys[1], xs[1], ys[2], us[0], vs[1], us[1], vs[2]);
        if (right > 0)
            GlState.drawQuad(xs[2], ys[1], xs[3], ys[2], us[2], vs[1], us[3], vs[2]);
        if (bottom > 0)
            GlState.drawQuad(xs[1], ys[2], xs[2], ys[3], us[1], vs[2], us[2], vs[3]);

        // Only the stretched centre is smoothed; the borders keep nearest filtering so their
        // pixels stay sharp.
        if (linearCenter) {
            texture.setFilters(GL11.GL_LINEAR, GL11.GL_LINEAR);
        }

        GlState.drawQuad(xs[1], ys[1], xs[2], ys[2], us[1], vs[1], us[2], vs[2]);
    }
}
