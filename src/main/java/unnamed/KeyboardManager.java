/*
 * Drains LWJGL keyboard events on each update and records each key's up/down state. Key-down
 * events go first to the handler bound to that key, then to the global handlers in registration
 * order, stopping at the first that returns true. An event that no handler on this manager
 * consumes is passed to the shared static instance. Once the queue is empty, held-key listeners
 * are called for this manager and then for the shared instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class KeyboardManager implements Updatable
{
    /**
     * Shared manager that the static bind registers on and that receives events other managers
     * leave unhandled.
     */
    private static final KeyboardManager instance = new KeyboardManager();
    private final BaseListener[] keyHandlers = new BaseListener[Keyboard.KEYBOARD_SIZE];
    private final KeyListener[] keyListeners = new KeyListener[Keyboard.KEYBOARD_SIZE];
    private final List globalHandlers = new ArrayList(1);
    protected final KeyState keyState = new KeyState();

    @Override
	public void update()
    {
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            char c = Keyboard.getEventCharacter();
            if (!dispatch(key, c, down))
            {
                instance.dispatch(key, c, down);
            }
        }
        dispatchHeldKeys();
        instance.dispatchHeldKeys();
    }

    public boolean dispatch(int key, char c, boolean down)
    {
        // State is recorded for releases too, and before any handler runs, so handlers see the
        // current key in KeyState.
        keyState.pressed[key] = down;
        if ((down) && (keyHandlers[key] != null) && (keyHandlers[key].onKey(key, c, keyState))) {
            return true;
        }
        // Releases never reach handlers; they only update the state.
        if (down) {
            for (Iterator it = globalHandlers.iterator(); it.hasNext();) {
                BaseListener l = (BaseListener) it.next();
                if (l.onKey(key, c, keyState)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addGlobalHandler(BaseListener l)
    {
        globalHandlers.add(l);
    }

    public void bindKey(int key, BaseListener l)
    {
        // Each key takes one bound handler; a second binding throws instead of replacing the
        // first.
        if (keyHandlers[key] == null) {
            keyHandlers[key] = l;
        } else {
            throw new IllegalArgumentException(new StringBuilder().append("Key ").append(key).append(" is already mapped").toString());
        }
    }

    protected void dispatchHeldKeys()
    {
        for (int i = 0; i < Keyboard.KEYBOARD_SIZE; i++) {
            if ((keyState.pressed[i]) && (keyListeners[i] != null))
                keyListeners[i].keyPressed(i);
        }
    }

    public static void bind(int key, BaseListener l)
    {
        instance.bindKey(key, l);
    }
}
