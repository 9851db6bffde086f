package unnamed;

import java.text.NumberFormat;

/**
 * A category of effect on a unit.
 */
public interface Stat {
    /**
     * @return the name of the status.
     */
    String getName();

    /**
     * @return a key to identify the status.
     */
    String getKey();
    /**
     * Format used to display values of this stat.
     */
    NumberFormat getFormat();
}
