package unnamed;

/**
 * A curve whose output is multiplied by a scale.
 */
public class ScaledEasing extends Curve {
    public ScaledEasing(Easing function, float duration, float scale) {
        super(function, duration);
        this.scale = scale;
    }

    @Override
    public float getValue(float time) {
        // Time is normalised by the duration before easing, then scaled.
        return function.apply(time / duration) * scale;
    }

    protected final float scale;
}
