/*
 * Combines Updatable and Renderable with no members of its own.
 */
package unnamed;

import org.lwjgl.util.Renderable;

public abstract interface Vertexable extends Updatable, Renderable
{
}
