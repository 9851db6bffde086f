/*
 * Opens the inner source and wraps its stream in an LZF decompressing stream; type and depth come
 * from CompressedSource.
 */
package unnamed;

import com.ning.compress.lzf.LZFInputStream;

import java.io.IOException;
import java.io.InputStream;

class LzfSource extends CompressedSource {
    LzfSource(PackSource o) {
        super(o);
    }
    public InputStream openStream() throws IOException {
        return new LZFInputStream(this.source.openStream());
    }
}
