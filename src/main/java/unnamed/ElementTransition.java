/*
 * Holds a target size and position for an element, usable either at once through apply or as an
 * animation supplier through get. collectAnimations compares the element's state at call time with
 * the target and adds only the tweens needed: a resizing one if width or height differ, and a
 * moving one if the truncated position differs. Tweens.combine then merges them, so the animation
 * starts from wherever the element is when get is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ElementTransition implements Supplier {
    private final Element element;
    private final int width;
    private final int height;
    private final int posX;
    private final int posY;

    public ElementTransition(Element element, int width, int height, int posX, int posY) {
        this.element = element;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }

    public void apply() {
        this.element.setSize(this.width, this.height);
        this.element.setPosition(this.posX, this.posY);
    }

    public FloatConsumer buildAnimation() {
        return this.combineAnimations();
    }

    public final FloatConsumer combineAnimations() {
        List animations = this.collectAnimations();
        return Tweens.combine((FloatConsumer[])animations.toArray(new FloatConsumer[animations.size()]));
    }

    public final int getPosX() {
        return this.posX;
    }

    public final int getPosY() {
        return this.posY;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    protected List collectAnimations() {
        ArrayList animations = new ArrayList(2);
        if (this.element.getWidth() != this.width || this.element.getHeight() != this.height) {
            animations.add(Animations.createIntMoveAnimation(this.element, this.element.getWidth(), this.element.getHeight(), this.width, this.height));
        }

        // The position is truncated before comparing, so a current 10.7 against a target of 10
        // counts as reached and no move tween is added.
        if ((int)this.element.getPosX() != this.posX || (int)this.element.getPosY() != this.posY) {
            animations.add(Animations.createFloatMoveAnimation(this.element, this.element.getPosX(), this.element.getPosY(), this.posX, this.posY));
        }

        return animations;
    }

    @Override
    public Object get() {
        return this.buildAnimation();
    }
}
