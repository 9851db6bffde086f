/*
 * Mutable state of one rising text message; life counts down from 60, and alpha -1 holds byte bits
 * 0xFF.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;

class FloatingMessage {

	final int x, y;
	final String text;
	final ReadableColor color;

	byte alpha = -1;
	int life = 60;

	public FloatingMessage(int x, int y, String text, ReadableColor color) {
		this.x = x;
		this.y = y;
		this.text = text;
		this.color = color;
	}

}
