package unnamed;

import java.util.function.Predicate;

import org.lwjgl.util.ReadableColor;

/**
 * A place that holds at most one piece and can limit which pieces it accepts.
 */
public interface Slot<T> {
    boolean accepts(Piece piece);
    T getPiece();
    boolean isEmpty();
    void setColor(ReadableColor color);

    /**
     * Replaces any existing piece in the slot.
     */
    void setPiece(Piece newPiece);

    void setFilter(Predicate filter);
}
