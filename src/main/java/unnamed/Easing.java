package unnamed;

/**
 * An easing function.
 */
public interface Easing {
    /**
     * Maps normalised time to progress.
     */
    float apply(float input);
}
