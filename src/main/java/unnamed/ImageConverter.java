package unnamed;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

public final class ImageConverter {

    /**
     * Creates a BufferedImage from an RGB ByteBuffer.
     *
     * @param buffer ByteBuffer in RGB format
     * @param width  Width of the ByteBuffer image
     * @param height Height of the ByteBuffer image
     * @return A BufferedImage equivalent to the ByteBuffer image
     */
    public static BufferedImage toImage(ByteBuffer buffer, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The buffer holds 3 bytes per pixel, rows packed with no padding, and the first
                // row is the bottom one.
                int index = 3 * (x + (width * y));
                // Flips vertically. With height 4, buffer row 0 lands on image row 3.
                image.setRGB(x, height - (y + 1),
                             ((buffer.get(index) & 0xFF) << 16) |
                                     ((buffer.get(index + 1) & 0xFF) << 8) |
                                     ((buffer.get(index + 2) & 0xFF)));
            }
        }
        return image;
    }

}
