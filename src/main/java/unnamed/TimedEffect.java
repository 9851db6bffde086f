/*
 * Damage over time: each tick adds rate to an accumulator and deals its whole part to the target,
 * which must be Flammable or the cast throws. For example, rate 0.3 deals 1 on the fourth tick and
 * keeps 0.2.
 */
package unnamed;

public abstract class TimedEffect extends Effect {

    protected float rate;

    private float accumulator;

    private final Persistable type;

    protected TimedEffect(Entity target, float rate, Persistable type) {
        super(target);
        this.rate = rate;
        this.type = type;
    }

    /**
     * Updates the status effect on one tick.
     */
    @Override
    public void tick() {
        accumulator += rate;
        if(accumulator >= 1) {
            int amount = (int)accumulator;
            ((Flammable)target).damage(amount, type);
            accumulator -= amount;
        }
    }

    public float getRate() {
        return rate;
    }

    public void increaseRate(float change) {
        rate += change;
    }
}
