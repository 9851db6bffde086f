package unnamed;

public class DampedTimer extends TimerBase {
    public DampedTimer(float initialValue, float speed) {
        super(initialValue);
        this.speed = speed;
    }
    @Override
    public void update() {
        // Moves toward the target by at most speed per update, with no overshoot.
        value += Floats.clamp(target - value, -speed, speed);
    }

    /**
     * Sets the target and takes one step at once.
     */
    public void moveTo(float value) {
        setTarget(value);
        update();
    }
    public void setTarget(float value) {
        target = value;
    }

    protected final float speed;
    protected float target;
}
