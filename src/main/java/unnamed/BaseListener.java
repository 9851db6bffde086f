/*
 * Callback for a key-down event; returning true stops further dispatch.
 */
package unnamed;

public interface BaseListener
{
    public abstract boolean onKey(int key, char c, KeyState state);
}
