package unnamed;

import com.google.common.base.Preconditions;

/**
 * Running damage tally for one source. Zombie keeps one per attacker and lowers it during
 * retargeting; a null source fails at construction.
 */
public final class DamageEntry {
    private final Positioned source;

    private int count;

    public DamageEntry(Positioned source, int count) {
        this.source = Preconditions.checkNotNull(source);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Positioned getSource() {
        return source;
    }

    public void setCount(int val) {
        count = val;
    }
}
