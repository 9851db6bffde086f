/*
 * Background task that turns a captured pixel buffer into an image and writes it as a PNG under
 * screenshots/, named by the current time and creating the folder if needed. Success or failure is
 * reported to the game log, and the progress handle is unregistered in every case.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

class ScreenshotSaver implements Runnable {
    final ScreenshotHandler handler;
    private final ByteBuffer buffer;
    private final int width, height;
    private final Object context;

    ScreenshotSaver(ScreenshotHandler handler, ByteBuffer buffer, int width, int height, Object context) {
        this.handler = handler;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.context = context;
    }
    public void run() {
        BufferedImage image = ImageConverter.toImage(this.buffer, this.width,this.height);
        try {
            // The name has second resolution, from the shared format.
            File file = new File("screenshots/"+ScreenshotHandler.DATE_FORMAT.format(System.currentTimeMillis())+".png");
            file.getParentFile().mkdirs();
            ImageIO.write(image, "PNG", file);
            GameLoop.log("Saved screenshot as '"+file+"'");
        } catch (IOException e) {
            Log.error("Failed to save screenshot: ", e);
            GameLoop.log("Failed to save screenshot: "+e.getMessage());
        } finally {
            // In finally, so the handle goes away even if conversion or writing throws.
            GameLoop.unregisterGlobal(this.context);
        }
    }
}
