/*
 * Handle for one value stored in a quad-tree node, able to remove itself or move when its bounds
 * change.
 */
package unnamed;

public class SpatialEntry {
    final Object value;
    QuadNode owner;
    IntRect bounds;

    SpatialEntry(final Object value, final QuadNode owner, final IntRect bounds) {
        this.value = value;
        this.owner = owner;
        this.bounds = bounds;
    }

    /**
     * The owner is cleared afterwards, so the entry must not be passed to setBounds or remove
     * again.
     */
    public void remove() {
        this.owner.items.remove(this);
        this.owner.config.entries.remove(this.value);
        this.owner = null;
    }

    /**
     * The entry stays put while its node still fully contains the new bounds. Otherwise it climbs
     * toward the root until an ancestor contains them, or the root is reached, and reinserts from
     * there.
     */
    public void setBounds(final IntRect bounds) {
        this.bounds = bounds;
        if (this.owner.relationTo(bounds) == 1) {
            return;
        }
        QuadNode owner;
        for (owner = this.owner; owner.relationTo(bounds) != 1 && owner.getParent() != null; owner = owner.getParent()) {
        }
        this.owner.items.remove(this);
        owner.insert(this);
    }
}
