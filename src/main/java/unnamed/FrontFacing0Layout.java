package unnamed;

public final class FrontFacing0Layout extends VertexFormat {
    FrontFacing0Layout() {
        // Arguments are 2, 0, 0.
        super(2, 0, 0);
    }
}
