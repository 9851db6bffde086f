package unnamed;

final class StepEasing implements Easing {
    StepEasing(float threshold) {
        this.threshold = threshold;
    }
    @Override
    public float apply(float input) {
        // Reaches 1 at the threshold itself, not just after it.
        if (input < threshold) {
            return 0;
        } else {
            return 1;
        }
    }
    final float threshold;
}
