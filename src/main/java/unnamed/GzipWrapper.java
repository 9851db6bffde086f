/*
 * Factory for the "gz" extension: create casts its argument to PackSource and wraps it in a gzip
 * source.
 */
package unnamed;

class GzipWrapper implements CompressorFactory {
    final PackScanner scanner;

    GzipWrapper(PackScanner scanner) {
        this.scanner = scanner;
    }
    public PackSource wrap(PackSource src) {
        return CompressedSource.gzipped(src);
    }
    public Object create(Object src) {
        return wrap((PackSource)src);
    }
}
