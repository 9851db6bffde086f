package unnamed;

/**
 * Represents a predicate function used for projectiles.  Conditions can be attached to a projectile action and used
 * to check whether the action should be used.
 */
public interface Condition {

    /**
     * Returns whether this condition has been satisfied.
     *
     * @return true if condition has been met, false otherwise
     */
    boolean isMet();
}
