/*
 * Places the nth added element at row n mod columns and column n div columns; with 3 columns,
 * index 4 lands in row 1, column 1.
 */
package unnamed;

final class RowWiseGridBuilder extends IndexedGridBuilder {
    private final int columns;

    RowWiseGridBuilder(GridPanel grid, int columns) {
        super(grid);
        this.columns = columns;
    }

    public IndexedGridBuilder add(Element cell) {
        grid.put(index % columns, index / columns, cell);
        index++;
        return this;
    }
}
