/*
 * Gradient between two values that passes the position straight to its interpolation, so any
 * clamping, as in ColorInterpolation, comes from that function.
 */
package unnamed;

public class TwoStopGradient implements Gradient {
    protected final Object startValue;
    protected final Object endValue;
    protected final Interpolation interpolation;

    public TwoStopGradient(Object startValue, Object endValue, Interpolation interpolation) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolation = interpolation;
    }

    @Override
    public Object valueAt(float position) {
        return interpolation.interpolate(startValue, endValue, position);
    }
}
