/*
 * Static builders for sprite timelines: fade-ins drive alpha toward a target and pulses move it
 * between two bounds, each through a Tweens effect on the Color the timeline renders with.
 */
package unnamed;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

public class Timelines {
    
    public Timelines() {
        
    }
    
    public static Timeline fadeIn(int duration, SpriteView sprite, Color color, BlendFunc blend, int finalAlpha) {
        // The same Color instance goes to both the timeline and the tween, and the tween receives
        // finalAlpha divided by duration, so 255 over 60 gives 4.25.
        return new SpriteTimeline(duration, sprite, color, blend)
                .add(Tweens.alphaTo(color, (float) finalAlpha / duration));
    }
    
    public static Timeline fadeIn(int duration, SpriteView sprite, int finalAlpha) {
        return fadeIn(duration, sprite, finalAlpha, ReadableColor.WHITE);
    }
    
    public static Timeline fadeIn(int duration, SpriteView sprite, int finalAlpha, ReadableColor color) {
        // Copies the readable colour into a new Color so the tween never writes to the caller's
        // colour.
        return fadeIn(duration, sprite, new org.lwjgl.util.Color(color), BlendMode.NORMAL, finalAlpha);
    }
    
    public static Timeline pulse(int duration, SpriteView sprite, Color color, BlendFunc blend, int minAlpha, int maxAlpha) {
        return new SpriteTimeline(duration, sprite, color, blend)
                .add(Tweens.alphaRange(color, minAlpha, maxAlpha));
    }
    
    public static Timeline pulse(int duration, SpriteView sprite, Color color, int minAlpha, int maxAlpha) {
        return pulse(duration, sprite, color, BlendMode.NORMAL, minAlpha, maxAlpha);
    }
    
    public static Timeline show(int duration, SpriteView sprite) {
        // Calls pulse with 255 as the minimum and 0 as the maximum on a fresh white colour.
        return pulse(duration, sprite, new org.lwjgl.util.Color(ReadableColor.WHITE), 255, 0);
    }
}
