/*
 * Builds common transitions: a linear move of a position, and a delay whose no-op effect lets
 * onFinish or chained transitions fire on the tick it reaches its duration.
 */
package unnamed;

public class TransitionFactory {
    
    public TransitionFactory() {
        
    }
    
    public static Transition tween(int duration, Placeable position, float startX, float startY, float endX, float endY) {
        return new Transition(duration, Tweens.moveTo(position, startX, startY, endX, endY));
    }
    
    public static Transition delay(int duration) {
        return new Transition(duration, Tweens.noop());
    }
}
