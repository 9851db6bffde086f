/*
 * Mouse callback; returning true claims the event, so MouseInput offers it to no later listener.
 */
package unnamed;

public interface  MouseHandler {
     boolean handleMouse(int x, int y, int button, boolean pressed);
}
