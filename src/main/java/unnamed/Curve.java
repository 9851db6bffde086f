package unnamed;

/**
 * A function associated with a duration.
 */
public class Curve {
    public Curve(Easing function, float duration) {
        this.function = function;
        this.duration = duration;
    }

    public float getValue(float time) {
        // A duration of 0 divides by zero.
        return function.apply(time / duration);
    }

    /**
     * True once the curve's output passes one half.
     */
    public boolean isPast(float time) {
        return getValue(time) > 0.5f;
    }

    protected final Easing function;
    protected final float duration;
}
