/*
 * Keeps a short list of timed text messages and draws them as a column near the top-left of the
 * screen. print may be called from any thread and only adds to the pending list under this
 * object's lock. update, on the tick, moves pending messages into the visible queue, keeps at most
 * ten, drops expired ones and fades those in their last second. render lays out each message's
 * text on first use and draws the messages row by row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

/**
 * Displays transient messages in the upper left corner.
 */
public class Console implements Updatable, Renderable {
	private final TextRenderer				fonts;
	private final Deque<ConsoleMessage>	visible	= new LinkedList<ConsoleMessage>();
	private final List<ConsoleMessage>	pending	= new ArrayList<ConsoleMessage>();

	public Console(final TextRenderer fonts) {
		this.fonts = fonts;
	}

	public void print(final String text) {
		print(text, ReadableColor.RED);
	}

	public synchronized void print(final String text, final ReadableColor color) {
		// Synchronized with the drain in update.
		pending.add(new ConsoleMessage(text, color));
	}

	@Override
	public void update() {
		// Load pending messages
		synchronized (this) {
			if (!pending.isEmpty()) {
				visible.addAll(pending);
				// Oldest messages are dropped first: adding 3 to 9 visible gives 12, so the first
				// 2 are removed.
				while (visible.size() > 10)
					visible.removeFirst();
				pending.clear();
			}
		}

		final long now = System.currentTimeMillis();
		for (final Iterator<ConsoleMessage> i = visible.iterator(); i.hasNext();) {
			final ConsoleMessage next = i.next();
			// A message past its expiry is removed. Within its last second, alpha scales with the
			// time left: 400 ms left gives 0.4 * 255 = 102.
			if (next.expiresAt < now)
				i.remove();
			else if (next.expiresAt < now + 1000)
				next.alpha = (byte) ((next.expiresAt - now) / 1000f * 255);
		}
	}

	@Override
	public void render() {
		GlState.setNormalBlend();

		int i = 0;
		for (final ConsoleMessage message : visible) {
			// Text is laid out once, on first render, and cached in the message. Blend state is
			// set again after the layout call.
			if (message.rendered == null) {
				message.rendered = fonts.getLayout(message.text);
				GlState.setNormalBlend();
			}
			GlState.bindTexture(message.rendered.getTextureId());
			GlState.setColor(message.color.getRedByte(), message.color.getGreenByte(), message.color.getBlueByte(), message.alpha);
			// Rows start at y 20 and step 20 pixels each, since i counts from 1. Half the image
			// size is added to both offsets.
			GlState.drawTexture(message.rendered, 20 + message.rendered.getImageWidth() / 2, ++i * 20 + message.rendered.getImageHeight() / 2);
		}
	}
}
