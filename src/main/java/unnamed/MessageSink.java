/*
 * Updatable, renderable sink whose messages are added and removed by context key.
 */
package unnamed;

import org.lwjgl.util.Renderable;

public abstract interface MessageSink extends Updatable, Renderable {
    public abstract void addMessage(Object context, String message);
    public abstract void removeMessage(Object context);
}
