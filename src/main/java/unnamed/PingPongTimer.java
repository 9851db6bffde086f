package unnamed;

public class PingPongTimer extends LoopingTimer {
    public PingPongTimer(float a, float b, float step, float initial) {
        super(a, b, step, initial);
    }

    @Override
    public void update() {
        // Clamps at each end and turns back: between 0 and 10 in steps of 4, it goes 8, 10, 6, 2,
        // 0, 4.
        value += step * direction;
        if (value >= max) {
            value = max;
            direction = -1f;
        } else if (value <= min) {
            value = min;
            direction = 1f;
        }
    }

    protected float direction = 1f;
}
