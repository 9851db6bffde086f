/*
 * Recursively walks a directory, registering each plain file under a prefix built from the
 * subdirectory names. Files ending in .zip or .jar are also walked as archives with the same
 * prefix, so their entries sit beside the directory's files, while the archive file itself is
 * still registered if the filter accepts its name.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.Map;

public class DirectoryWalker implements PackWalker {
    private final Map archiveWalkers;

    public DirectoryWalker() {
        PackWalker archiveWalker = new ArchiveWalker();
        this.archiveWalkers = ImmutableMap.builder()
                .put(".zip", archiveWalker)
                .put(".jar", archiveWalker)
                .build();
    }

    public void walk(PackScanner scanner, String[] prefix, File f) {
        // Not interned here; the joined path is interned per file when registered.
        String[] fParts = f.getPath().replace('\\', '/').split("/");
        for (File rsrc : f.listFiles()) {
            PackWalker walker;
            if (rsrc.isFile()) {
                String name = rsrc.getName();
                // The extension includes its dot, matching the ".zip" and ".jar" keys.
                String ext = FileUtil.getExtension(name, true);
                if ((walker = (PackWalker)this.archiveWalkers.get(ext)) != null)
                    walker.walk(scanner, prefix, rsrc);
                // Only the bare file name is tested, unlike ArchiveWalker, which tests the full
                // prefixed path.
                if (scanner.ignoredFilter.test(name))
                    scanner.register(prefix, name, new FileSource(scanner.intern(FileUtil.concat(fParts, new String[] { name }))));
            } else if (rsrc.isDirectory())
                walk(scanner, FileUtil.concat(prefix, new String[] { rsrc.getName() }), rsrc);
        }
    }
}
