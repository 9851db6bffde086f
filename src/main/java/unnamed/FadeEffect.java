/*
 * Keeps a colour fully opaque up to the fadeStart progress, then fades its alpha linearly to zero
 * at progress 1.
 */
package unnamed;

import org.lwjgl.util.WritableColor;

class FadeEffect implements FloatConsumer {
    
    private final float fadeStart;
    private final WritableColor color;
    
    FadeEffect(float fadeStart, WritableColor color) {
        this.fadeStart = fadeStart;
        this.color = color;
    }
    
    @Override
    public void accept(float value) {
        if(value <= fadeStart) {
            color.setAlpha(255);
            return;
        }
        
        // Maps (fadeStart, 1] to alpha 255 down to 0; fadeStart 0.5 and value 0.75 give 1 - 0.25 ×
        // 2 = 0.5, so alpha 128.
        color.setAlpha(Math.round((1- (value - fadeStart) * (1 / (1f - fadeStart))) * 255));
    }
}
