/*
 * Blends between two values at a relative position; implementations cast the values to their own
 * types.
 */
package unnamed;

public interface Interpolation {
    Object interpolate(Object start, Object end, float relativePosition);
}
