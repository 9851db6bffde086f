/*
 * On a key press, registers a progress handle, reads the whole display's pixels on the calling
 * thread and hands them to a pool worker that writes the PNG. Always reports the key as handled.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.lwjgl.opengl.Display;

class ScreenshotHandler implements BaseListener {
    static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

    public boolean onKey(int key, char chr, KeyState mods) {
        Object context = GameLoop.createHandle("Saving screenshot");
        int w = Display.getWidth(), h = Display.getHeight();
        // Copied here so the worker only converts and writes the buffer.
        ByteBuffer buffer = DisplayUtil.readPixelBuffer(0, 0, w,h);
        Resources.execute(new ScreenshotSaver(this, buffer, w,h, context));
        return true;
    }
}
