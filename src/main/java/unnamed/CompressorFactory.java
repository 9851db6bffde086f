package unnamed;

/**
 * Wraps a pack source in the decompression that its file extension names.
 */
public interface CompressorFactory {
    /**
     * Takes and returns untyped objects, so the caller chooses the stream types.
     */
    Object create(Object source);
}
