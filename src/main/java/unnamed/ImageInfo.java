package unnamed;

/**
 * Size of one image in an icon file's directory.
 */
class ImageInfo {
    final int width;
    final int height;
    final int size;

    /**
     * A plain value holder. All three fields are set once and are final.
     */
    ImageInfo(int width, int height, int size) {
        this.width = width;
        this.height = height;
        this.size = size;
    }
}
