package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.util.Color;

/**
 * The floating image shown while a piece is being dragged out of a slot.
 */
class PieceDrag extends ImageElement implements Interactive {
    final Grid grid;

    PieceDrag(Grid pieceGroup, GridSlot slot) {
        super(((ImageElement) slot.getChild()).getImage(), ((ImageElement) slot.getChild()).getWidth(), ((ImageElement) slot.getChild()).getHeight());
        this.grid = pieceGroup;
        this.slot = slot;
        setBorder(new Border(new Color(255, 255, 255, 127)));
        // Places the image under the cursor at once; the mouse's Y is flipped, since it counts up
        // from the bottom.
        moveBy(Mouse.getX(), Display.getHeight() - Mouse.getY());
    }

    @Override
    public void moveBy(int x, int y) {
        // Positions are relative to the screen centre.
        setPosition(x - Display.getWidth() / 2, y - Display.getHeight() / 2);
        GridSlot newCell = grid.findCell(x, y);
        if (newCell == null) {
            // Only when the own grid has no slot under the cursor are linked grids searched, in
            // the order they were linked.
            for (Grid linked : (Iterable<Grid>) grid.linkedGrids) {
                newCell = linked.findCell(x, y);
                if (newCell != null) {
                    break;
                }
            }
        }
        // Events are posted only when the hovered slot changes, not on every move.
        if (newCell != hovered) {
            if (hovered != null) {
                grid.actions.post(new RemoveAction(slot, hovered));
            }
            if (newCell != null) {
                // A move is compatible when each slot accepts the piece coming from the other; an
                // empty side always passes.
                boolean compatible = (slot.piece == null || newCell.accepts(slot.piece)) &&
                        (newCell.piece == null || slot.accepts(newCell.piece));
                grid.actions.post(new MoveAction(slot, newCell, compatible));
            }
            hovered = newCell;
        }
    }
    @Override
    public void release() {
        ((Screen) parent).removeChild(this);
        if (hovered != null) {
            grid.actions.post(new RemoveAction(slot, hovered));
            boolean compatible = (slot.isEmpty() || hovered.accepts(slot.piece)) &&
                    (hovered.isEmpty() || slot.accepts(hovered.piece));
            SwapAction swapAction = new SwapAction(slot, hovered, compatible);
            grid.actions.post(swapAction);
            // When no listener marked the swap successful, the pieces are swapped here directly.
            if (!swapAction.isSuccessful()) {
                Piece temp = slot.piece;
                slot.setPiece(hovered.piece);
                hovered.setPiece(temp);
            }
        }
    }

    private final GridSlot slot;
    private GridSlot hovered;
}
