/*
 * Small float helpers: clamping into a range, the maximum and minimum of three values, and linear
 * interpolation.
 */
package unnamed;

public final class Floats {
	public static float clamp(float value, float min, float max) {
		if (value < min)
			return min;
		if (value > max)
			return max;
		return value;
	}

	public static float max(float a, float b, float c) {
		if (a > b) {
			if (a > c)
				return a;
			else
				return b > c ? b : c;
		} else {
			if (b > c)
				return b;
			else
				return a > c ? a : c;
		}
	}

	public static float min(float a, float b, float c) {
		if (a < b) {
			if (a < c)
				return a;
			else
				return b < c ? b : c;
		} else {
			if (b < c)
				return b;
			else
				return a < c ? a : c;
		}
	}

	/**
	 * c is the blend factor: 0 gives a, 1 gives b, and for example lerp(2, 6, 0.25) = 2 + 4 * 0.25
	 * = 3.
	 */
	public static float lerp(float a, float b, float c) {
		return a + (b - a) * c;
	}
}
