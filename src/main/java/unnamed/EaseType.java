package unnamed;

/**
 * The easing curves of the animations, each mapping 0 to 0 and 1 to its end value.
 */
public enum EaseType implements Easing {
    /**
     * Slow start and slow end.
     */
    GENTLE {
        @Override
        public float apply(float input) {
            // Smoothstep: 0.25 maps to 0.15625, 0.5 maps to 0.5 and 0.75 maps to 0.84375.
            return input * input * (3 - 2 * input);
        }
    },
    /**
     * Fast start, slowing down to a stop.
     */
    STOP_GENTLE {
        @Override
        public float apply(float input) {
            // 0.5 maps to 0.75, so most of the movement happens in the first half.
            return 1 - (1 - input) * (1 - input);
        }
    },
    /**
     * Rises with every other tenth dimmed to half, like a flickering light, then stays at 1.
     */
    FLICKER_IN {
        @Override
        public float apply(float input) {
            // The tenth counts from 0. 0.15 lies in tenth 1 (odd) and gives 0.075. 0.25 lies in
            // tenth 2 (even) and gives 0.25. 1.0 lies in tenth 10 and gives 1.
            return (int) (input * 10) % 2 == 0 ? input : input / 2;
        }
    },
    /**
     * Rises from 0 to 1 at the middle and falls back to 0 at the end.
     */
    FADE_IN_FADE_OUT {
        @Override
        public float apply(float input) {
            // 0.5 gives 1. At 1 the sine is only close to 0, about 1e-16, not exactly 0.
            return (float) Math.sin(Math.PI * input);
        }
    };

    /**
     * 0 up to start, 1 from end, flickering in between.
     */
    public static Easing between(float start, float end) {
        return new RangeEasing(start, end);
    }

    /**
     * 0 before the threshold, 1 from it on.
     */
    public static Easing at(float threshold) {
        return new StepEasing(threshold);
    }
}
