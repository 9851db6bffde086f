package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of statistic modifiers evaluated in order of type.
 */
class ModifierStack {
    /**
     * All modifiers in the stack.
     */
    final List modifiers;
    /**
     * Modifiers whose values are summed.
     */
    private final List additiveModifiers;
    /**
     * Modifiers that multiply the sum.
     */
    private final List multiplicativeModifiers;
    private float cachedValue;
    private boolean dirty;

    /**
     * Creates a new stack.
     */
    public ModifierStack() {
        modifiers = new ArrayList(1);
        additiveModifiers = new ArrayList(0);
        multiplicativeModifiers = new ArrayList(0);
        dirty = true;
    }

    /**
     * Adds a modifier to the stack.
     * @param modifier the new modifier.
     * @throws IllegalArgumentException if the modifier is an unsupported type.
     */
    public void add(StatModifier modifier) {
        // Only these two kinds are accepted; any other kind throws before any list is changed.
        if (modifier instanceof ValueModifier) {
            additiveModifiers.add((ValueModifier) modifier);
        } else if (modifier instanceof SignedFloatOption) {
            multiplicativeModifiers.add((SignedFloatOption) modifier);
        } else {
            throw new IllegalArgumentException("Unsupported StatusModifier " + modifier.getClass().getName());
        }
        modifiers.add(modifier);
        dirty = true;
    }

    /**
     * @return the value of the stack after all modifiers.
     */
    public float getValue() {
        if (dirty) {
            recalculate();
        }
        return cachedValue;
    }

    /**
     * Removes a modifier from the stack.
     * @param modifier the modifier.
     */
    public void remove(StatModifier modifier) {
        // Removes one matching entry at most; removing an absent modifier only marks the stack
        // dirty.
        modifiers.remove(modifier);
        if (modifier instanceof ValueModifier) {
            additiveModifiers.remove(modifier);
        } else if (modifier instanceof SignedFloatOption) {
            multiplicativeModifiers.remove(modifier);
        }
        dirty = true;
    }

    /**
     * Sums first, then multiplies, regardless of insertion order: adds of 3 and 2 with a
     * multiplier of 1.5 give (3+2)*1.5 = 7.5. With no additive modifiers the result is always 0.
     */
    private void recalculate() {
        cachedValue = 0;
        for (ValueModifier modifier : (List<ValueModifier>) additiveModifiers) {
            cachedValue += modifier.getValue();
        }
        for (SignedFloatOption modifier : (List<SignedFloatOption>) multiplicativeModifiers) {
            cachedValue *= modifier.getValue();
        }
        dirty = false;
    }
}
