package unnamed;

import org.lwjgl.util.Renderable;

/**
 * Runs a processor's passes when rendered.
 */
class EndRenderer implements Renderable {
    final PostProcessor processor;

    EndRenderer(PostProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void render() {
        processor.render();
    }
}
