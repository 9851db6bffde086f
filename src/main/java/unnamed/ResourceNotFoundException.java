package unnamed;

/**
 * Thrown when a named resource cannot be found.
 */
public class ResourceNotFoundException extends LoadException {
    public ResourceNotFoundException(String message) {
        super(message);
    }
}
