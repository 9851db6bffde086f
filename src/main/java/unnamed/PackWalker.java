/*
 * Walks one file or directory and registers what it finds under a path prefix.
 */
package unnamed;

import java.io.File;

public abstract interface PackWalker {
    public abstract void walk(PackScanner scanner, String[] prefix, File f);
}
