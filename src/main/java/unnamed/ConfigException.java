package unnamed;

/**
 * A checked error whose message describes the bad configuration.
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
