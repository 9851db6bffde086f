package unnamed;

/**
 * Marks an object whose {@link Subscribe} methods an {@link EventBus} calls.
 */
public interface Listener {
}
