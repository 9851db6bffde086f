package unnamed;

public interface BaseListener
{
    /**
     * Return true to consume the key and stop further dispatch.
     */
    public abstract boolean handleKey(int key, char c, KeyState state);
}
