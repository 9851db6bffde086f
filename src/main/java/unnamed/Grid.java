package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A rectangle of slots that hold pieces, drawn as one element group.
 */
public class Grid implements Iterable<Slot> {
    public Grid(int columns, int rows, int slotSize, int imageSize) {
        this(rows * columns, slotSize, imageSize);
        int halfWidth, halfHeight;

        // Slots are laid out 10 pixels apart, centred on the origin.
        halfWidth = Math.round((slotSize + 10) * (columns - 1) / 2f);
        halfHeight = Math.round((slotSize + 10) * (rows - 1) / 2f);
        // Cells are filled row by row: index i is in column i % columns and row i / columns.
        for (int i = 0; i < cells.size(); i++) {
            ((GridSlot) cells.get(i)).setPosition((slotSize + 10) * (i % columns) - halfWidth, Math.round(slotSize + 10) * (i / columns) - halfHeight);
        }
        // Resizes the group to the newly placed slots.
        this.graph.fitToChildren();
    }

    protected Grid(int itemCount, int slotSize, int imageSize) {
        // The slot size is kept as width and the image size as height; slots use width for their
        // size and height to scale images.
        this.width = slotSize;
        this.height = imageSize;
        cells = new ArrayList(itemCount);
        for (int i = 0; i < itemCount; i++) {
            cells.add(new GridSlot(this, i));
        }
        graph = new ElementGroup(cells);
    }
    public ElementGroup getGraph() {
        return graph;
    }
    public EventBus getActions() {
        return actions;
    }
    public Piece getPiece(int index) {
        return ((GridSlot) cells.get(index)).getPiece();
    }
    public List getPieces() {
        List result = new ArrayList();
        for (GridSlot cell : (List<GridSlot>) cells) {
            if (cell.piece != null) {
                result.add(cell.piece);
            }
        }
        return result;
    }
    public Slot getCell(int index) {
        return (Slot) cells.get(index);
    }
    @Override
    public Iterator iterator() {
        return new GridIterator(this);
    }
    /**
     * The link goes both ways, so a drag from either grid can drop into the other.
     */
    public void link(Grid other) {
        linkedGrids.add(other);
        other.linkedGrids.add(this);
    }
    public void setCellPosition(int index, int x, int y) {
        ((GridSlot) cells.get(index)).setPosition(x, y);
        graph.fitToChildren();
    }
    /**
     * Walks up from the element that was hit, so a hit on a slot's child still finds the slot.
     * Returns null outside any slot.
     */
    final GridSlot findCell(int screenX, int screenY) {
        Element e = graph.hitTest(screenX, screenY);
        while (e != null) {
            if (e instanceof GridSlot) {
                return (GridSlot) e;
            }
            e = e.getParent();
        }
        return null;
    }

    final List cells;
    private final ElementGroup graph;
    final EventBus actions = new EventBus(null);
    final List linkedGrids = new ArrayList(0);
    final int width, height;
}
