package unnamed;

/**
 * A stat paired with a signed amount.
 */
public abstract class Modifier2 {
    private final Stat stat;
    protected final float amount;

    public Modifier2(Stat stat, float amount) {
        this.stat = stat;
        this.amount = amount;
    }
    public abstract String format2();
    public Stat getStat() {
        return this.stat;
    }
}
