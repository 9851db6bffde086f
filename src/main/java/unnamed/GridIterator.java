package unnamed;

import java.util.Iterator;

/**
 * Visits the grid's slots in index order; removal is not supported.
 */
class GridIterator implements Iterator {

    GridIterator(Grid grid) {
        this.grid = grid;
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < grid.cells.size();
    }
    public Slot nextSlot() {
        // Throws once the index passes the last slot; call hasNext first.
        return (Slot) grid.cells.get(index++);
    }
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
    @Override
    public Object next() {
        return nextSlot();
    }

    final Grid grid;
    int index;
}
