package unnamed;

/**
 * Posted when a slot's piece changes; holds the piece that was there before.
 */
public final class PieceChangeAction extends IndexedGridAction {
    public PieceChangeAction(Grid grid, int index, Piece piece) {
        super(grid, index);
        this.piece = piece;
    }

    private final Piece piece;
}
