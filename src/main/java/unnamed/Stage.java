/*
 * An updatable, renderable step that reports when it is finished.
 */
package unnamed;

import org.lwjgl.util.Renderable;

public interface Stage extends Updatable, Renderable {
	boolean isFinished();
}
