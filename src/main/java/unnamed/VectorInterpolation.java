/*
 * Linearly blends two 3D vectors per component without clamping, so positions outside 0..1
 * extrapolate: 0 to 10 at 1.5 gives 15.
 */
package unnamed;

import org.lwjgl.util.vector.Vector3f;

class VectorInterpolation implements Interpolation {
    public Vector3f interpolate(Vector3f start, Vector3f end, float position) {
        return new Vector3f(
                start.x + (end.x - start.x) * position,
                start.y + (end.y - start.y) * position,
                start.z + (end.z - start.z) * position);
    }

    @Override
    public Object interpolate(Object start, Object end, float position) {
        return interpolate((Vector3f) start, (Vector3f) end, position);
    }
}
