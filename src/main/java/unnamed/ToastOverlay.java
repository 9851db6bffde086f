/*
 * Shows pending task messages near the bottom-right corner next to a spinning logo. Messages are
 * keyed by context object, so adding again with a key replaces its text. Text textures are built
 * lazily during render. The spinner turns only while a message is present. Stacking order follows
 * HashMap iteration, not insertion order.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.Display;

public class ToastOverlay implements MessageSink {
    private final RotatedSprite spinner;
    private final TextRenderer font = Resources.getFont(null);
    private final Map messages = new HashMap();
    private int tick;

    public ToastOverlay(Texture logo) {
        // Placed 70 px in from the right and bottom edges of the display.
        this.spinner = Sprites.createRotatedSprite(logo, Display.getWidth() - 70, Display.getHeight() - 70, logo.fittedWidth(100.0F), logo.fittedHeight(100.0F), 0.0F);
    }
    public void addMessage(Object context, String message) {
        this.messages.put(context, new Message(message));
    }
    public void update() {
        if (this.messages.size() > 0)
            this.spinner.setRotation(++this.tick / 5%6*60);
    }
    public void removeMessage(Object context) {
        this.messages.remove(context);
    }
    public void render() {
        for (Message msg : (Collection<Message>)this.messages.values()) {
            // Layout runs here rather than in addMessage; messages may be added from worker
            // threads.
            if ((msg.text != null) && (msg.texture == null))
                msg.texture = this.font.getLayout(msg.text);
        }
        if (this.messages.size() > 0) {
            GlState.setNormalBlend();
            GlState.resetColor();
            this.spinner.draw();
            int i = 0;
            for (Message msg : (Collection<Message>)this.messages.values())
                if (msg.texture != null)
                    GlState.drawTexture(msg.texture, Display.getWidth()-150-msg.texture.getImageWidth()/2, Display.getHeight()-120+(i++)*msg.texture.getImageHeight());
        }
    }
}
