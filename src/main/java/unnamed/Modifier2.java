package unnamed;

/**
 * A stat paired with a signed amount.
 */
public abstract class Modifier2 {
    private final Stat stat;
    protected final float amount;

    public Modifier2(Stat stat2, float amount2) {
        this.stat = stat2;
        this.amount = amount2;
    }
    public abstract String format2();
    public Stat getStat() {
        return this.stat;
    }
}
