/*
 * Builds a timed Transition whose lambda creates a move animation shifting the element by dx, dy
 * from the position it has when the lambda runs.
 */
package unnamed;

public class AnimationFactory {
    public static Transition createTweenAnimation(Element element, int duration, int dx, int dy) {
        return new Transition(duration, () -> {
            return Animations.createFloatMoveAnimation(element, element.getPosX(), element.getPosY(), element.getPosX() + dx, element.getPosY() + dy);
        });
    }
}
