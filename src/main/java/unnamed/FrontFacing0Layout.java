/*
 * A VertexFormat fixed to constructor arguments 2, 0 and 0.
 */
package unnamed;

public final class FrontFacing0Layout extends VertexFormat {
    FrontFacing0Layout() {
        super(2, 0, 0);
    }
}
