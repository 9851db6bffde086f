/*
 * Base for a change of one Stat by a float amount; subclasses decide how format shows it.
 */
package unnamed;

public abstract class StatModifier {
    private final Stat stat;
    protected final float amount;

    public StatModifier(Stat stat, float amount) {
        this.stat = stat;
        this.amount = amount;
    }
    public abstract String format();
    public Stat getStat() {
        return this.stat;
    }
}
