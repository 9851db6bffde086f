package unnamed;

/**
 * Turns a value into the text that shows it.
 */
public interface Formatter2 {
    String format(Object value);
}
