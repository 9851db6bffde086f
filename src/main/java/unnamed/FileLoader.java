/*
 * Loads a DisplayConfig from a file; loading may fail with IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public abstract interface FileLoader {
    public abstract DisplayConfig load(File file) throws IOException;
}
