/*
 * One console line: its text and colour, a layout built on first render, an expiry ten seconds
 * after creation, and a current alpha.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;

class ConsoleMessage {
	final String		text;
	FontTexture			rendered;
	final ReadableColor	color;
	final long			expiresAt	= System.currentTimeMillis() + 10000;
	byte				alpha		= (byte) 255;

	ConsoleMessage(final String text, final ReadableColor color) {
		this.text = text;
		this.color = color;
	}
}
