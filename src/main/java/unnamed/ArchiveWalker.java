/*
 * Registers every non-directory entry of a zip or jar with the scanner, keyed by the given prefix
 * followed by the entry's own path. Paths are split on '/' after backslashes become slashes, then
 * interned, so equal paths share strings and arrays. An entry is skipped when the ignore filter
 * rejects its full joined name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

public class ArchiveWalker implements PackWalker {
    public void walk(PackScanner scanner, String[] prefix, File zipFile) {
        // Interned once and shared by every entry source of this archive.
        String[] zipParts = scanner.intern(zipFile.getPath().replace('\\', '/').split("/"));
        Enumeration entries;
        try {
            // openZipFile rethrows IOException without declaring it; this lets the catch below compile
            if (false) throw (IOException) null;
            entries = Resources.openZipFile(zipFile).entries();
        } catch (IOException e) {
            Log.error("", e);
            throw sneakyThrow(new IOException("Failed to get ZipFile from cache: ", e));
        }
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry)entries.nextElement();
            if (!entry.isDirectory()) {
                String[] entryParts = scanner.intern(entry.getName().replace('\\', '/').split("/"));
                String[] newKey = FileUtil.concat(prefix, entryParts);
                String name = FileUtil.joinPath(newKey);
                if (scanner.ignoredFilter.test(name)) {
                    // A stored entry has equal compressed and uncompressed sizes and gets depth 0;
                    // any other gets 1, which breaks ties between sources of the same type.
                    int depth = entry.getSize() == entry.getCompressedSize() ? 0 : 1;
                    // The last part is the file name; trimming one part off the end leaves the
                    // directory key.
                    scanner.register(FileUtil.trim(newKey, -1), newKey[newKey.length - 1], new ArchiveEntrySource(zipParts, entryParts, depth));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
