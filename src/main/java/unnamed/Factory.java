/*
 * Creates a GameApplication; creation may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface Factory {
    GameApplication create() throws IOException;
}
