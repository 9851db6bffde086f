package unnamed;

/**
 * Status effect bound at construction to one entity, which it never changes.
 */
public abstract class Effect {

    protected final Entity target;

    public Effect(Entity target) {
        this.target = target;
    }

    /**
     * Updates the status effect on one tick.
     */
    public abstract void tick();
}
