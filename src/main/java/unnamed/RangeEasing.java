package unnamed;

final class RangeEasing implements Easing {
    RangeEasing(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public float apply(float input) {
        // Output is 0 up to start and 1 from end; between them the input is stretched to 0..1, so
        // with 0.2 and 0.6 an input of 0.4 becomes 0.5.
        if (input <= start) {
            return 0;
        } else if (input >= end) {
            return 1;
        } else {
            input = (input - start) / (end - start);
            return EaseType.FLICKER_IN.apply(input);
        }
    }

    final float start, end;
}
