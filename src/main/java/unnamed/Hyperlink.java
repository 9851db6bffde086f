/*
 * A label drawn in blue with an underline that opens its URI in the system browser when clicked. A
 * failed open is logged rather than thrown. A click first runs any click action and always reports
 * itself handled.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

public class Hyperlink extends Label {
    private final URI url;

    public Hyperlink(String text, String url) {
        // URI.create throws IllegalArgumentException for a malformed string.
        this(text, URI.create(url));
    }

    public Hyperlink(String text, URI url) {
        super(text);
        this.url = url;
        this.setTextColor(new Color(0, 120, 204));
    }

    public Hyperlink(URI url) {
        this(url.toString(), url);
    }

    @Override
    public boolean onClick(int x, int y) {
        super.onClick(x, y);

        try {
            FileUtil.openUri(this.url);
        } catch (IOException e) {
            GameLoop.log("Failed to open browser: " + e.getMessage());
            Log.error("Failed to open browser", e);
        }

        return true;
    }

    @Override
    public void render() {
        if (this.visible) {
            super.render();
            // underline below the text
            GlState.setLineWidth(1.0F);
            GlState.disableTexture();
            int centerX = (int)this.getAbsoluteX();
            // The line lies one pixel below half a line height under the element's centre.
            int lineY = (int)(this.getAbsoluteY() + this.textObject.getFont().getLineHeight() / 2.0F + 1.0F);
            // The two vertices draw one segment.
            GL11.glBegin(GL11.GL_LINES);
            // The segment spans the text image's width, not the element's, centred on the element;
            // integer halving drops one pixel of an odd width.
            GL11.glVertex2f(centerX - this.textObject.getImageWidth() / 2, lineY);
            GL11.glVertex2f(centerX + this.textObject.getImageWidth() / 2, lineY);
            GL11.glEnd();
        }
    }
}
