package unnamed;

/**
 * Marks a class whose instances are posted on an {@link EventBus}.
 */
public interface Event {
}
