/*
 * Base for the grid builders; holds the GridPanel they write into.
 */
package unnamed;

public abstract class GridBuilder {
    protected final GridPanel grid;

    public GridBuilder(GridPanel grid) {
        this.grid = grid;
    }

    public GridPanel getGrid() {
        return grid;
    }
}
