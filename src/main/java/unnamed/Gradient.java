/*
 * Maps a position to a value; fillSamples queries it from 0 to 1.
 */
package unnamed;

public interface Gradient {
    Object valueAt(float stop);
}
