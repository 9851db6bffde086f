/*
 * Tracks which keys are down, indexed by LWJGL key code; either Control key counts.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyState
{
    final boolean[] pressed = new boolean[Keyboard.KEYBOARD_SIZE];

    public boolean isControlDown()
    {
        return (pressed[Keyboard.KEY_LCONTROL]) || (pressed[Keyboard.KEY_RCONTROL]);
    }
}
