/*
 * Blends two colours channel by channel, clamping the position to 0..1 and returning the given end
 * colour object itself at or beyond either end.
 */
package unnamed;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

class ColorInterpolation implements Interpolation {
    public ReadableColor interpolate(ReadableColor start, ReadableColor end, float position) {
        if (position <= 0)
            return start;
        if (position >= 1)
            return end;
        // Each channel moves by its rounded share of the difference: red 0 to 255 at position 0.5
        // gives 0 + round(127.5) = 128.
        return new Color(
                start.getRed() + Math.round((end.getRed() - start.getRed()) * position),
                start.getGreen() + Math.round((end.getGreen() - start.getGreen()) * position),
                start.getBlue() + Math.round((end.getBlue() - start.getBlue()) * position),
                start.getAlpha() + Math.round((end.getAlpha() - start.getAlpha()) * position));
    }

    @Override
    public Object interpolate(Object start, Object end, float position) {
        return interpolate((ReadableColor) start, (ReadableColor) end, position);
    }
}
