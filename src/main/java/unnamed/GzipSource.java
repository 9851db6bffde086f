/*
 * Decompresses the inner source's stream as gzip. If building the gzip stream throws, the already
 * opened inner stream is closed before the exception is rethrown, so it doesn't stay open.
 */
package unnamed;

import com.ning.compress.gzip.OptimizedGZIPInputStream;

import java.io.IOException;
import java.io.InputStream;

class GzipSource extends CompressedSource {
    GzipSource(PackSource o) {
        super(o);
    }
    public InputStream openStream() throws IOException {
        InputStream in = this.source.openStream();
        try {
            return new OptimizedGZIPInputStream(in);
        } catch (IOException e) {
            in.close();
            throw e;
        }
    }
}
