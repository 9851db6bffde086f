package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class DisplayUtil {
    /**
     * Gets a specific DisplayMode.
     *
     * @param width  Width of the DisplayMode
     * @param height Height of the DisplayMode
     * @param frequency Frequency of the DisplayMode
     * @return A DisplayMode with the specified properties and the highest bits per pixel, or null if none matches
     */
    public static DisplayMode findDisplayMode(int width, int height, int frequency) throws LWJGLException {
        // Ties on bit depth keep the mode listed first. The method returns null when no mode
        // matches all three values.
        DisplayMode use = null;
        // An LWJGLException from listing the modes propagates to the caller.
        for (DisplayMode mode : Display.getAvailableDisplayModes()) {
            if (mode.getWidth() == width && mode.getHeight() == height && mode.getFrequency() == frequency) {
                if (use == null || use.getBitsPerPixel() < mode.getBitsPerPixel()) {
                    use = mode;
                }
            }
        }
        return use;
    }

    /**
     * Reads the contents of the framebuffer in RGB format.
     *
     * @param x      Left bound
     * @param y      Bottom bound
     * @param width  Width of the region
     * @param height Height of the region
     * @return A ByteBuffer in RGB format
     */
    public static ByteBuffer readPixelBuffer(int x, int y, int width, int height) {
        // Needs 3 bytes per pixel, so a 640x480 region takes 921,600 bytes. The caller's OpenGL
        // context must be current on this thread.
        ByteBuffer buffer = BufferUtils.createByteBuffer(3 * width * height);
        // OpenGL returns rows starting from the lower-left corner, so the first row in the buffer
        // is the bottom one.
        GL11.glReadPixels(x, y, width, height, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buffer);
        return buffer;
    }

}
