package unnamed;

/**
 * Posted when a drag leaves a slot it was hovering over.
 */
public final class RemoveAction extends Action {
    public RemoveAction(Slot from, Slot to) {
        super(from, to);
    }
}
