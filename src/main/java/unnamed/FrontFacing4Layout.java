/*
 * A VertexFormat fixed to constructor arguments 2, 0 and 4.
 */
package unnamed;

public final class FrontFacing4Layout extends VertexFormat {
    FrontFacing4Layout() {
        super(2, 0, 4);
    }
}
