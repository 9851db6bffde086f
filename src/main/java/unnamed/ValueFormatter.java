package unnamed;

/**
 * Turns a value into the text that shows it.
 */
public interface ValueFormatter {
    /**
     * An interface with a single abstract method, so a lambda can implement it.
     */
    String format(Object value);
}
