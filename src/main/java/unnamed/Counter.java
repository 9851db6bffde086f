package unnamed;

/**
 * A simple counter.
 */
public class Counter {
    /**
     * Starts at 0 and only ever goes up.
     */
    public int getValue() {
        return value;
    }
    public void increment() {
        value++;
    }
    @Override
    public String toString() {
        return Integer.toString(value);
    }

    private int value;
}
