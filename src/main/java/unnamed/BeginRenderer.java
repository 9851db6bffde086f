package unnamed;

import org.lwjgl.util.Renderable;

/**
 * Starts capture for a processor when rendered.
 */
class BeginRenderer implements Renderable {
    final PostProcessor processor;

    BeginRenderer(PostProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void render() {
        processor.begin();
    }
}
