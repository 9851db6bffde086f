package unnamed;

/**
 * A multiplier for one stat, kept as a modifier in that stat's stack.
 */
public class ModifiedValue {
    private float value = 1f;
    private SignedFloatOption modifier;
    private final ModifierStack modifiers;
    private final Stat stat;

    ModifiedValue(Stat stat, ModifierStack modifiers) {
        this.stat = stat;
        this.modifiers = modifiers;
    }

    /**
     * @return the current multiplier
     */
    public float getValue() {
        return value;
    }

    /**
     * @param value the new multiplier. A value of 1 removes the modifier from the stack.
     */
    public void setValue(float value) {
        if (this.value != value) {
            this.value = value;
            // At 1 the multiplier has no effect, so no entry is kept in the stack for it.
            if (value == 1) {
                modifiers.remove(modifier);
                modifier = null;
            } else {
                if (modifier != null) {
                    modifiers.remove(modifier);
                }
                // Replaces rather than mutates the stack entry, so the stack sees a remove and an
                // add and marks itself for recalculation.
                modifier = new SignedFloatOption(stat, value);
                modifiers.add(modifier);
            }
        }
    }
}
