/*
 * Cache loader that opens a ZipFile for a File key. An IOException from opening is rethrown
 * undeclared, so the cache reports it wrapped in ExecutionException, which Resources.openZipFile
 * unwraps.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

class ZipFileLoader extends CacheLoader {
    public ZipFile openZip(File file) {
        try {
            return new ZipFile(file);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * The cache hands over the key untyped; it is always a File from openZipFile.
     */
    public Object load(Object key) {
        return openZip((File)key);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
