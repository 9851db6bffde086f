package unnamed;

/**
 * Per-key pressed flags indexed by key code, written during dispatch.
 */
public class KeyState
{
    final boolean[] pressed = new boolean[256];

    public boolean isControlDown()
    {
        // Either of two codes counts as Control.
        return (pressed[29]) || (pressed[157]);
    }
}
