/*
 * Keeps floating text messages, ageing and fading them on update and drawing each with its color
 * and alpha on render.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

public class FloatingMessages implements Updatable, Renderable {

	private final TextRenderer font;
	private final List<FloatingMessage> messages = new LinkedList();

	public FloatingMessages(TextRenderer font) {
		this.font = font;
	}

	public void add(int x, int y, String message, ReadableColor color) {
		messages.add(new FloatingMessage(x, y, message, color));
	}

	@Override
	public void update() {
		for (final Iterator<FloatingMessage> iterator = messages.iterator(); iterator.hasNext();) {
			final FloatingMessage message = iterator.next();
			// Life starts at 60, so a message is removed on its 61st update; the iterator's remove
			// drops it while looping.
			if (--message.life < 0) {
				iterator.remove();
			} else if (message.life < 20) {
				// Fades over the last 20 lives, so life 10 gives alpha 127.
				message.alpha = (byte) (255 / 20f * message.life);
			}
		}
	}

	@Override
	public void render() {
		GlState.setNormalBlend();
		for (final FloatingMessage message : messages) {
			GlState.setColorWithAlpha(message.color, message.alpha);
			// The text rises one unit per update, from y at life 60 to y - 60 at life 0.
			font.drawPlainText(message.x, message.y - 60 + message.life, message.text);
		}
	}

}
