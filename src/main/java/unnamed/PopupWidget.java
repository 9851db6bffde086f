/*
 * Boxed popup holding one source element, placed right of centre at a quarter of the display
 * height. It slides left by its width plus 100 over 30, waits 60, slides back the same distance
 * over 30, then removes itself.
 */
package unnamed;

import org.lwjgl.opengl.Display;

class PopupWidget extends Screen
{
    final PopupQueue queue;

    public PopupWidget(final PopupQueue queue, final PopupSource source)
    {
        super();
        this.queue = queue;
        setBackground(Assets.boxMsgSkin);
        addChild(source.getComponent());
        packColumn();
        setPosition(Display.getWidth() / 2 + getWidth() / 2 + 50, Display.getHeight() / 4);
        queue.game.animations.enqueue(AnimationFactory.createTweenAnimation(this, 30, -(getWidth() + 100), 0).chain(TransitionFactory.delay(60).chain(AnimationFactory.createTweenAnimation(this, 30, getWidth() + 100, 0).onFinish(new PopupDismisser(this)))));
    }
}
