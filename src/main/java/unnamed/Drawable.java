/*
 * Anything that renders itself with a no-argument draw call.
 */
package unnamed;

public interface Drawable {
	public void draw();
}
