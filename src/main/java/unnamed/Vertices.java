/*
 * Vertex data that reports its count and writes itself into a float buffer.
 */
package unnamed;

import java.nio.FloatBuffer;

public abstract interface Vertices {
    public abstract int count();

    public abstract void write(FloatBuffer buffer);
}
