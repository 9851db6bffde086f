/*
 * Opens a plain file whose path is kept as parts joined with '/'. It has type FILE and depth 0. A
 * missing file surfaces from openStream as an undeclared FileNotFoundException.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileSource extends PackSource {
    /**
     * ArchiveEntrySource reuses these parts as the path of the archive file.
     */
    protected final String[] pathParts;

    public FileSource(String[] parts) {
        this.pathParts = parts;
    }
    public int depth() {
        return 0;
    }
    public SourceType getType() {
        return SourceType.FILE;
    }
    public InputStream openStream() {
        try {
            return new FileInputStream(new File(FileUtil.join(this.pathParts, '/')));
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
