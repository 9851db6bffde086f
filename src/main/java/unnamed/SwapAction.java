package unnamed;

/**
 * Posted when a dragged piece is dropped on a slot.
 */
public final class SwapAction extends Action {
    private final boolean requested;
    private boolean success;

    public SwapAction(Slot a, Slot b, boolean requested) {
        super(a, b);
        this.requested = requested;
        // An incompatible swap counts as successful from the start, so the drop code does not swap
        // the pieces itself.
        success = !requested;
    }
    public boolean isSuccessful() {
        return success;
    }
}
