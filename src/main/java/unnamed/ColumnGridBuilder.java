/*
 * Each add call fills one row at nextIndex, putting the given elements in columns 0, 1, 2 and so
 * on.
 */
package unnamed;

public final class ColumnGridBuilder extends GridBuilder {
    private int nextIndex;

    ColumnGridBuilder(GridPanel grid, int nextIndex) {
        super(grid);
        this.nextIndex = nextIndex;
    }

    public ColumnGridBuilder add(Element... elements) {
        grid.addRow(nextIndex++, elements);
        return this;
    }
}
