package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * <p>
 * Renders into a texture through a framebuffer.
 * </p>
 * <p>
 * Resets the matrices and binds the framebuffer during {@link #beginFrame(int, int, int)} and restores the previous framebuffer, the matrices and the display viewport during {@link #endFrame()}.
 * </p>
 */
public class RenderTarget {
	private final int	framebuffer			= GL30.glGenFramebuffers();
	private int			previousFramebuffer;

	/**
	 * Must be paired with endFrame, which pops both matrix stacks pushed here and rebinds the
	 * previous framebuffer.
	 */
	public void beginFrame(final int textureId, final int textureWidth, final int textureHeight) {
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glViewport(0, 0, textureWidth, textureHeight);

		// Saved so nested targets can restore their outer framebuffer rather than the default one.
		previousFramebuffer = GL11.glGetInteger(GL30.GL_FRAMEBUFFER_BINDING);

		GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
		GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, textureId, 0);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
	}

	/**
	 * Starts rendering into the given texture.
	 * 
	 * @param target
	 *            the texture to render into
	 */
	public void beginFrame(final Texture target) {
		beginFrame(target.getTextureId(), target.getTextureWidth(), target.getTextureHeight());
	}

	/**
	 * Reset pipeline to previous state.
	 */
	public void endFrame() {
		// The viewport is reset to the display size, not to any earlier viewport, so nested
		// targets are left with the display size.
		GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, previousFramebuffer);

		// Set up viewport
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		final DisplayMode mode = Display.getDisplayMode();
		GL11.glViewport(0, 0, mode.getWidth(), mode.getHeight());
		// Projection is popped before modelview, the reverse of the push order in beginFrame.
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPopMatrix();

	}
}
