package unnamed;

import java.io.InputStream;

/**
 * Turns a raw resource stream into its loaded form.
 */
public interface ResourceParser{

    /**
     * Reads and parses a resource and returns its java representation.
     * @param input the read stream
     * @return the parsed object
     */
    Object parse(InputStream input);
}
