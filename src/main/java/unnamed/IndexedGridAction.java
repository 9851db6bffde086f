package unnamed;

/**
 * A grid event tied to one slot index.
 */
public abstract class IndexedGridAction extends GridAction {
    protected IndexedGridAction(Grid grid, int index) {
        super(grid);
        this.index = index;
    }
    protected final int index;
}
