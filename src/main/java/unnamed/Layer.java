package unnamed;

import org.lwjgl.util.Renderable;

/**
 * Something that is both updated and rendered.
 */
public interface Layer extends Updatable, Renderable {}
