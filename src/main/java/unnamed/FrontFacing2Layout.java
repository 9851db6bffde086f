/*
 * A VertexFormat fixed to constructor arguments 2, 2 and 0.
 */
package unnamed;

public final class FrontFacing2Layout extends VertexFormat {
    FrontFacing2Layout() {
        super(2, 2, 0);
    }
}
