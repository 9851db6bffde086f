/*
 * Factory for the "lzf" extension: create casts its argument to PackSource and wraps it in an LZF
 * source.
 */
package unnamed;

class LzfWrapper implements CompressorFactory {
    final PackScanner scanner;

    LzfWrapper(PackScanner scanner) {
        this.scanner = scanner;
    }
    public PackSource wrap(PackSource src) {
        return CompressedSource.lzfCompressed(src);
    }
    public Object create(Object src) {
        return wrap((PackSource)src);
    }
}
