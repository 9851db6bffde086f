/*
 * One span of a multi-stop gradient, holding its two stops and their values.
 */
package unnamed;

class GradientSegment {
    private final Object startValue;
    private final Object endValue;
    private final float startStop;
    private final float endStop;

    GradientSegment(float startStop, float endStop, Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startStop = startStop;
        this.endStop = endStop;
    }

    final Object interpolate(Interpolation function, float position) {
        // Rescales the global position to 0..1 within the span: stops 0.25 and 0.75 at position
        // 0.5 give 0.5.
        return function.interpolate(startValue, endValue, (position - startStop) / (endStop - startStop));
    }
}
