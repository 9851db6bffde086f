/*
 * Called on every update for a key while it is held down.
 */
package unnamed;

public interface KeyListener
{
    public abstract boolean keyPressed(int key);
}
