/*
 * Integer helpers for rounding, clamping, sign and maximum.
 */
package unnamed;

public final class MathUtil {
    public static int ceilToInt(float value) {
        int val = (int) value;
        if (value == val) {
            return val;
        } else {
            // The cast truncates toward zero, so adding the sign moves any fractional value one
            // step away from zero: 2.3 becomes 3.
            return val + signumFloat(value);
        }
    }

    public static int max(int... values) {
        // Needs at least one value; an empty call throws ArrayIndexOutOfBoundsException.
        int max = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    public static int round(float value) {
        if (value > 0) {
            // Halves round away from zero: 2.5 gives 3 and -2.5 gives -3.
            return (int) (value + 0.5F);
        } else {
            return (int) (value - 0.5F);
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public static int signum(int i) {
        return i > 0 ? 1 : i < 0 ? -1 : 0;
    }

    public static int signumFloat(float f) {
        return f > 0 ? 1 : f < 0 ? -1 : 0;
    }
}
