package unnamed;

public final class FrontFacing4Layout extends VertexFormat {
    FrontFacing4Layout() {
        // Arguments are 2, 0, 4.
        super(2, 0, 4);
    }
}
