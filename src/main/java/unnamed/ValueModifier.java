/*
 * Formats the amount with the stat's format, sign first and a space after: 2.5 gives "+ " and 2.5
 * formatted, -3 gives "- " and 3. Zero takes "+".
 */
package unnamed;

public final class ValueModifier extends StatModifier {
    public ValueModifier(Stat stat, float value) {
        super(stat, value);
    }
    public String format() {
        if (this.amount >= 0.0F)
            return "+ "+getStat().getFormat().format(this.amount);
        return "- "+getStat().getFormat().format(-this.amount);
    }
    public float getValue() {
        return this.amount;
    }
}
