package unnamed;

public final class FrontFacing2Layout extends VertexFormat {
    FrontFacing2Layout() {
        // Arguments are 2, 2, 0.
        super(2, 2, 0);
    }
}
