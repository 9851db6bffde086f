/*
 * Base for sources that decompress another source's stream. The type is taken from the inner
 * source, and depth is one more than the inner's, so each compression layer adds 1.
 */
package unnamed;

public abstract class CompressedSource extends PackSource {
    protected final PackSource source;

    public CompressedSource(PackSource orig) {
        this.source = orig;
    }
    public int depth() {
        // Example: gzip over a stored archive entry (depth 0) gives depth 1.
        return this.source.depth()+1;
    }
    public SourceType getType() {
        return this.source.getType();
    }
    public String toString() {
        return super.toString()+"<-"+this.source.toString();
    }
    public static PackSource gzipped(PackSource o) {
        return new GzipSource(o);
    }
    public static PackSource lzfCompressed(PackSource o) {
        return new LzfSource(o);
    }
}
