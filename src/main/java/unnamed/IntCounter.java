package unnamed;

/**
 * An integer value that advances on each call to {@link #nextValue()}.
 */
public abstract class IntCounter extends RandomNumber {
    /**
     * Subclasses decide in update how the value advances.
     */
    public IntCounter(int initialValue) {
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
    /**
     * Advances first, so the first call never returns the initial value.
     */
    public int nextValue() {
        update();
        return value;
    }
    @Override
    public int intValue() {
        return value;
    }
    @Override
    public long longValue() {
        return value;
    }
    protected int value;
}
