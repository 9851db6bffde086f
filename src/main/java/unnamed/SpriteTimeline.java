/*
 * A timeline that draws one sprite view with a colour and blend function each frame, defaulting to
 * opaque white and normal blending.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;

public class SpriteTimeline extends Timeline {
    
    protected final SpriteView sprite;
    protected ReadableColor color;
    protected BlendFunc blend;
    
    public SpriteTimeline(int duration, SpriteView sprite) {
        this(duration, sprite, ReadableColor.WHITE);
    }
    
    public SpriteTimeline(int duration, SpriteView sprite, ReadableColor color) {
        this(duration, sprite, color, BlendMode.NORMAL);
    }
    
    public SpriteTimeline(int duration, SpriteView sprite, ReadableColor color, BlendFunc blend) {
        super(duration);
        this.sprite = sprite;
        this.color = color;
        this.blend = blend;
    }
    
    @Override
    public void render() {
        // The colour is read at render time, so changes that effects make to the same Color object
        // between frames appear in the next draw.
        GlState.setBlendFunc(blend);
        GlState.setColor(color);
        sprite.draw();
    }
}
