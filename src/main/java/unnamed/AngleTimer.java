package unnamed;

public class AngleTimer extends DampedTimer {
    public AngleTimer(float initialValue, float speed) {
        super(initialValue, speed);
    }

    @Override
    public void update() {
        // Shortest signed turn in degrees, from -180 to 180; from 350 toward 10 it is +20, not
        // -340.
        float difference = ((target - value) % 360 + 360) % 360;
        if (difference > 180) {
            difference -= 360;
        }
        value += Floats.clamp(difference, -speed, speed);
    }
}
