/*
 * Drains LWJGL's mouse event queue on each update and passes button events to the registered
 * handlers in the order they were added, until one returns true. The left-button state is tracked,
 * so movement events while it is held go to the root target as drags, and releasing it clears that
 * target. Y is flipped from LWJGL's bottom-up coordinates to top-down screen coordinates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class MouseInput implements Updatable {
    private final List listeners = new ArrayList();
    private final ClickTarget rootTarget;
    private boolean pressed;

    public MouseInput(ClickTarget rootTarget) {
        this.rootTarget = rootTarget;
    }

    @Override
    public void update() {
        // The outer loop runs only once; the method returns as soon as the queue is empty.
        while(true) {
            while(Mouse.next()) {
                if (Mouse.getEventButton() >= 0) {
                    int eventButton = Mouse.getEventButton();
                    boolean eventButtonState = Mouse.getEventButtonState();
                    if (eventButton == 0) {
                        this.pressed = eventButtonState;
                        if (!eventButtonState && rootTarget != null) {
                            rootTarget.clear();
                        }
                    }

                    // the first listener that handles the event stops propagation
                    Iterator iterator = this.listeners.iterator();

                    while(iterator.hasNext()) {
                        MouseHandler listener = (MouseHandler)iterator.next();
                        // A display height of 600 and an event Y of 100 give 500.
                        if (listener.handleMouse(Mouse.getEventX(), Display.getHeight() - Mouse.getEventY(), eventButton, eventButtonState)) {
                            break;
                        }
                    }
                } else if (pressed) {
                    if (rootTarget != null) {
                        rootTarget.moveBy(Mouse.getEventX(), Display.getHeight() - Mouse.getEventY());
                    }
                }
            }

            return;
        }
    }

    public boolean addListener(MouseHandler listener) {
        return this.listeners.add(listener);
    }
}
