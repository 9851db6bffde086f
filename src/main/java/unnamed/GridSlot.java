package unnamed;

import java.util.function.Predicate;

import org.lwjgl.input.Mouse;
import org.lwjgl.util.Point;
import org.lwjgl.util.ReadableColor;

/**
 * One cell of a grid; it shows its piece, or a placeholder, in a child image.
 */
class GridSlot extends SingleChildContainer implements Slot {
    final Grid grid;
    Piece piece;

    @Override
    public boolean accepts(Piece piece) {
        // Without a filter every piece, null included, is accepted.
        if (filter != null) {
            return filter.test(piece);
        } else {
            return true;
        }
    }
    @Override
    public void update() {
        super.update();
        // Any release before the threshold clears dragStart, so a plain click never starts a drag.
        if (dragStart != null) {
            // Start dragging once the mouse has moved more than 5 pixels since the press.
            if (Physics.distance(dragStart.getX(), dragStart.getY(), Mouse.getX(), Mouse.getY()) > 5) {
                getScreen().runNextTick(this::startDrag);
                dragStart = null;
            }
        }
    }
    @Override
    public Piece getPiece() {
        return piece;
    }
    @Override
    public boolean handleMouse(int screenX, int screenY, int button, boolean state) {
        // Any press inside a visible, enabled slot is consumed, whatever the button; only the left
        // button starts a drag.
        if (enabled && visible && contains(screenX, screenY)) {
            if (button == 0) {
                if (state) {
                    dragStart = new Point(Mouse.getX(), Mouse.getY());
                    // The event is built only when someone listens for it.
                    if (grid.actions.hasListeners(PieceSourceAction.class)) {
                        grid.actions.post(new PieceSourceAction(grid, index));
                    }
                } else {
                    dragStart = null;
                }
            }
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean isEmpty() {
        return piece == null;
    }
    @Override
    public void setColor(ReadableColor color) {
        getBorder().setColor(color);
    }
    @Override
    public void setPiece(Piece newPiece) {
        // Setting the same piece again does nothing and posts no event.
        if (piece != newPiece) {
            Piece oldPiece = piece;
            piece = newPiece;
            if (newPiece != null) {
                // The image is scaled to the grid's image size.
                emptyPlaceholder.setImageScaled(newPiece.getImage(), grid.height);
            } else if (placeholderImage != null) {
                emptyPlaceholder.setImageScaled(placeholderImage, grid.height);
            } else {
                emptyPlaceholder.setImage(null);
            }
            if (grid.actions.hasListeners(PieceChangeAction.class)) {
                // The event carries the previous piece; the new one is read from the slot.
                grid.actions.post(new PieceChangeAction(grid, index, oldPiece));
            }
        }
    }
    @Override
    public void setFilter(Predicate newFilter) {
        filter = newFilter;
    }

    GridSlot(Grid grid, int index) {
        super();
        this.grid = grid;
        this.index = index;
        emptyPlaceholder = new ImageElement(null, 0, 0);
        setChild(emptyPlaceholder);
        // Slots are square, sized by the grid's slot size.
        setSize(grid.width, grid.width);
        setBackground(Assets.boxMsgSkin);
    }

    private void startDrag() {
        // Empty slots cannot be dragged.
        if (piece != null) {
            PieceDrag drag = new PieceDrag(grid, this);
            getScreen().getGui().addChild(drag);
            getClickTarget().setTarget(drag);
        }
    }

    private final int index;
    private final ImageElement emptyPlaceholder;
    private Predicate filter;
    private Texture placeholderImage;
    private Point dragStart;
}
