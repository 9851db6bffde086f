package unnamed;

/**
 * Base for a float value that changes on each update.
 */
public abstract class TimerBase extends RandomNumber {
    public TimerBase(float initialValue) {
        this.value = initialValue;
    }
    @Override
    public double doubleValue() {
        return value;
    }
    @Override
    public float floatValue() {
        return value;
    }
    public float getValue() {
        return value;
    }
    @Override
    public int intValue() {
        // Conversions to whole numbers truncate toward zero.
        return (int) value;
    }
    @Override
    public long longValue() {
        return (long) value;
    }

    protected float value;
}
