package unnamed;

/**
 * Posted when a drag hovers over a new slot; the flag tells whether the swap would be compatible.
 */
public final class MoveAction extends Action {
    private final boolean wasValid;

    public MoveAction(Slot source, Slot target, boolean wasValid) {
        super(source, target);
        this.wasValid = wasValid;
    }
}
