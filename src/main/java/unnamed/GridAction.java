package unnamed;

/**
 * An event raised by a grid.
 */
public abstract class GridAction implements Event {
    public GridAction(Grid grid) {
        this.grid = grid;
    }

    protected final Grid grid;
}
