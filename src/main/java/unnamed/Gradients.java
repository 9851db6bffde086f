/*
 * Factories for colour gradients, and helpers that sample any gradient at evenly spaced positions
 * from 0 to 1 inclusive.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;

public class Gradients {
    public static Gradient multiStopGradient(float[] stops, ReadableColor[] colors) {
        return new SegmentedGradient(stops, colors, Interpolations.colorInterpolation);
    }

    public static Gradient twoColorGradient(ReadableColor start, ReadableColor end) {
        return new TwoStopGradient(start, end, Interpolations.colorInterpolation);
    }

    public static ReadableColor[] sampleColors(Gradient gradient, int samples) {
        ReadableColor[] colors = new ReadableColor[samples];
        fillSamples(gradient, colors);
        return colors;
    }

    public static Object[] fillSamples(Gradient gradient, Object[] target) {
        if (target == null || target.length < 2)
            throw new IllegalArgumentException("Length of the array must be at least 2");
        int samples = target.length;
        for (int i = 0; i < samples; i++)
            target[i] = gradient.valueAt((float) i / (samples - 1));
        return target;
    }
}
