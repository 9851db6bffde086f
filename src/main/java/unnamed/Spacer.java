package unnamed;

/**
 * A transparent empty element that reserves space.
 */
public class Spacer extends Element {
    /**
     * Square spacer of the given side length.
     */
    public Spacer(int size) {
        this(size, size);
    }

    public Spacer(int width, int height) {
        this.setSize(width, height);
    }

    /**
     * Draws nothing, not even a background or border.
     */
    @Override
    public void render() {
    }
}
