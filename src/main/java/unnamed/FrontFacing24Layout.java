package unnamed;

public final class FrontFacing24Layout extends VertexFormat {
    FrontFacing24Layout() {
        // Arguments are 2, 2, 4.
        super(2, 2, 4);
    }
}
