package unnamed;

import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Insertion-ordered list plus an index keyed by the exact runtime class. getAll and has therefore
 * match that exact class, not subclasses.
 */
public class EffectList implements Iterable {
    private final List effects = new ArrayList(1);
    private final ArrayListMultimap effectsByType = ArrayListMultimap.create(1, 1);

    /**
     * Adds an effect to the list.
     *
     * @param e the effect to add
     */
    public void add(Effect e) {
        effects.add(e);
        effectsByType.put(e.getClass(), e);
    }

    /**
     * Returns all effect instances of a given type that are active on this monster at present.
     *
     * @param cl the effect type
     *
     * @return the active effects
     */
    public List getAll(Class cl) {
        // Empty list when none exist. This is Guava's view into the multimap, not a copy.
        return effectsByType.get(cl);
    }

    /**
     * Returns true if this list contains one or more effects of a particular type.
     *
     * @param cl  the effect type
     *
     * @return true if one or more instance is active, false otherwise
     */
    public boolean has(Class cl) {
        return (effectsByType.get(cl).size() > 0) ? (true) : (false);
    }

    /**
     * Iterates over the list of active effects on this monster.
     *
     * @return an iterator through the list
     */
    @Override
    public Iterator iterator() {
        return effects.iterator();
    }

    /**
     * Returns the number of effects currently active on this monster.
     *
     * @return the size of the list
     */
    public int size() {
        return effects.size();
    }
}
