/*
 * Factory methods for time-driven effects. combine and combine3 fan one time value out to several
 * tweens in order, and noop returns a shared effect.
 */
package unnamed;

import org.lwjgl.util.WritableColor;

public class Tweens {

    public static FloatConsumer combine(FloatConsumer... tweens) {
        return new CompositeTween(tweens);
    }

    public static FloatConsumer combine3(FloatConsumer a, FloatConsumer b, FloatConsumer c) {
        return new Tween3(a, b, c);
    }

    public static FloatConsumer noop() {
        return NoEffect.INSTANCE;
    }

    public static FloatConsumer alphaRange(WritableColor color, int from, int to) {
        // Stores the difference, so from 200 to 50 becomes start 200, delta -150.
        return new AlphaTween(color, from, to - from);
    }

    public static FloatConsumer alphaTo(WritableColor to, float from) {
        // The color comes first here but second in FadeEffect's constructor.
        return new FadeEffect(from, to);
    }

    public static FloatConsumer scrollTo(RotatedSprite to, float from) {
        return new AddValueEffect(to, from);
    }

    public static FloatConsumer moveTo(Placeable position, float fromX, float fromY, float deltaX, float deltaY) {
        return new MoveEffect(fromX, fromY, deltaX, deltaY, position);
    }
}
