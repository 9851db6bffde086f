/*
 * Scrollbar visibility policy for ScrollPane: always shown, always hidden, or shown only when the
 * child overflows on that axis.
 */
package unnamed;

public enum ScrollMode {
    ON,
    OFF,
    AUTO
}
