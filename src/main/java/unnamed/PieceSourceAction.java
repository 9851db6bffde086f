package unnamed;

public class PieceSourceAction extends IndexedGridAction {
    public PieceSourceAction(Grid grid, int index) {
        super(grid, index);
    }
    /**
     * Reads the grid at call time, so it shows the current piece, not the one at press time.
     */
    public Piece getPiece() {
        return grid.getPiece(index);
    }
}
