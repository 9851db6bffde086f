package unnamed;

/**
 * An event about moving between two slots.
 */
public abstract class Action implements Event {
    protected final Slot from, to;

    public Action(Slot from, Slot to) {
        this.from = from;
        this.to = to;
    }
}
