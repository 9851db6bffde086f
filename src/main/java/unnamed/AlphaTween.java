/*
 * Sets a color's alpha in a straight line from start, moving by delta as time runs; each accept
 * call writes the rounded value.
 */
package unnamed;

import org.lwjgl.util.WritableColor;

class AlphaTween implements FloatConsumer {
    private final WritableColor color;
    private final int start;
    private final int delta;

    AlphaTween(WritableColor color, int start, int delta) {
        this.color = color;
        this.start = start;
        this.delta = delta;
    }
    public void accept(float time) {
        // Example: start 255, delta -255, time 0.5 gives round(127.5) = 128.
        this.color.setAlpha(Math.round(this.start + this.delta*time));
    }
}
