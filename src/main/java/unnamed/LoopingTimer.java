package unnamed;

public class LoopingTimer extends TimerBase {
    public LoopingTimer(float a, float b, float step) {
        this(a, b, step, a);
    }

    public LoopingTimer(float a, float b, float step, float initialValue) {
        super(initialValue);
        // The bounds can be given in either order.
        this.min = Math.min(a, b);
        this.max = Math.max(a, b);
        this.step = step;
    }
    @Override
    public void update() {
        value += step;
        // Wraps to the other end instead of clamping; whatever overshoots past the end is dropped.
        if (value > max) {
            value = min;
        } else if (value < min) {
            value = max;
        }
    }
    protected final float min, max, step;
}
