/*
 * A VertexFormat fixed to constructor arguments 2, 2 and 4.
 */
package unnamed;

public final class FrontFacing24Layout extends VertexFormat {
    FrontFacing24Layout() {
        super(2, 2, 4);
    }
}
