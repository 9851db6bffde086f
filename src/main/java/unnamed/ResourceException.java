package unnamed;

/**
 * A load failure, optionally with its cause.
 */
public class ResourceException extends LoadException {
    public ResourceException(String message) {
        super(message);
    }
    public ResourceException(String message, Throwable e) {
        super(message, e);
    }
}
