/*
 * Base for builders that place cells by a running counter, index, which starts at zero.
 */
package unnamed;

public abstract class IndexedGridBuilder extends GridBuilder {
    protected int index;

    IndexedGridBuilder(GridPanel grid) {
        super(grid);
    }

    public abstract IndexedGridBuilder add(Element cell);
}
