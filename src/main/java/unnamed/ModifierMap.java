package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups modifier stacks by stat key; two stats sharing a key share one stack.
 */
public class ModifierMap {
    private final Map stacks = new HashMap();

    public void add(StatModifier modifier) {
        // The first modifier for a key creates its stack.
        ModifierStack stack = (ModifierStack) stacks.get(modifier.getStat().getKey());
        if (stack == null) {
            stack = new ModifierStack();
            stacks.put(modifier.getStat().getKey(), stack);
        }
        stack.add(modifier);
    }

    public void addAll(Iterable modifiers) {
        for (StatModifier modifier : (Iterable<StatModifier>) modifiers) {
            add(modifier);
        }
    }

    /**
     * Copies each modifier of the other map into this one; the modifier objects themselves are
     * shared, not copied.
     */
    public void addAll(ModifierMap modifiers) {
        for (ModifierStack stack : (Collection<ModifierStack>) modifiers.stacks.values()) {
            addAll(stack.modifiers);
        }
    }

    /**
     * Creating a value registers an empty stack for the stat, so hasValue becomes true even before
     * any modifier is set.
     */
    public ModifiedValue createValue(Stat stat) {
        ModifierStack stack = (ModifierStack) stacks.get(stat.getKey());
        if (stack == null) {
            stack = new ModifierStack();
            stacks.put(stat.getKey(), stack);
        }
        return new ModifiedValue(stat, stack);
    }

    /**
     * Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public int getIntValue(Stat stat) {
        return (int) getValue(stat);
    }

    public float getValue(Stat stat) {
        ModifierStack stack = (ModifierStack) stacks.get(stat.getKey());
        // A stat with no stack reads as 0.
        return stack != null ? stack.getValue() : 0;
    }

    public Map<String, Float> getValues() {
        // A live view: later changes to the stacks show through, and each read may recalculate.
        return Maps.transformValues(stacks, (stack) -> ((ModifierStack) stack).getValue());
    }

    public boolean hasValue(Stat stat) {
        return stacks.containsKey(stat.getKey());
    }
}
