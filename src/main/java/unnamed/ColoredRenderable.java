/*
 * Draws a model after setting its colour and blend function through GlState, as built by
 * Renderables.create.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

class ColoredRenderable implements Renderable {
    
    private final ReadableColor color;
    private final BlendFunc blend;
    private final Drawable model;
    
    ColoredRenderable(ReadableColor color, BlendFunc blend, Drawable model) {
        this.color = color;
        this.blend = blend;
        this.model = model;
    }
    
    @Override
    public void render() {
        // Colour and blend are set before draw because GL applies the current state to the
        // primitives that follow.
        GlState.setColor(color);
        GlState.setBlendFunc(blend.sourceFactor(), blend.destFactor());
        model.draw();
    }
}
