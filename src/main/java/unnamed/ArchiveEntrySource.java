/*
 * Reads one entry from inside a zip archive. The inherited path parts name the archive file and
 * entryParts name the entry in it, both joined with '/'. The ZipFile comes from the shared zip
 * cache in Resources, so repeated opens within its expiry reuse one open archive.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

public class ArchiveEntrySource extends FileSource {
    private final String[] entryParts;
    private final int depth;

    public ArchiveEntrySource(String[] archiveParts, String[] entryParts, int depth) {
        super(archiveParts);
        this.entryParts = entryParts;
        this.depth = depth;
    }
    /**
     * Fixed at construction; ArchiveWalker passes 0 for stored entries and 1 for compressed ones.
     */
    public int depth() {
        return this.depth;
    }
    public SourceType getType() {
        return SourceType.ARCHIV;
    }
    public InputStream openStream() {
        try {
            ZipFile zipFile = Resources.openZipFile(new File(FileUtil.join(this.pathParts, '/')));
            return zipFile.getInputStream(zipFile.getEntry(FileUtil.join(this.entryParts, '/')));
        } catch (IOException e) {
            // The IOException is wrapped with its cause and rethrown undeclared, so openStream's
            // callers see a checked exception without a throws clause.
            throw sneakyThrow(new IOException("Failed to get ZipFile from cache: ", e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
