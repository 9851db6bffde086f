package unnamed;

import java.util.Random;

public final class RandomInts {
    /**
     * Returns a counter of random values drawn from the given source.
     */
    public static IntCounter create(int min, int max, Random random) {
        return new RandomIntRange(min, max, random);
    }
}
