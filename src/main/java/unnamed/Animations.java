/*
 * Turns start and end coordinates into FloatConsumer tweens: the int variant passes starts and
 * deltas to PositionTween, which calls setSize and so resizes the element, while the float variant
 * builds a FloatPositionTween that moves it.
 */
package unnamed;

public class Animations {
    public static FloatConsumer createIntMoveAnimation(Element element, int fromX, int fromY, int toX, int toY) {
        return new PositionTween(element, fromX, toX - fromX, fromY, toY - fromY);
    }

    public static FloatConsumer createFloatMoveAnimation(Element element, float fromX, float fromY, float toX, float toY) {
        return new FloatPositionTween(fromX, fromY, toX, toY, element);
    }
}
