/*
 * Handle to one row and column of a GridPanel; add puts an element there and detaches any element
 * it replaces.
 */
package unnamed;

public final class GridCell {
    private final GridPanel grid;
    private final Integer row;
    private final Integer column;

    GridCell(GridPanel grid, Integer row, Integer column) {
        this.grid = grid;
        this.row = row;
        this.column = column;
    }

    public void add(Element what) {
        grid.put(row, column, what);
    }
}
