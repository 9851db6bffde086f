/*
 * Shared instances of the colour and vector interpolations, neither of which holds state.
 */
package unnamed;

public class Interpolations {
    public final static Interpolation colorInterpolation = new ColorInterpolation();
    public final static Interpolation vectorInterpolation = new VectorInterpolation();
}
