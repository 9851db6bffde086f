/*
 * Wraps a renderable so it draws with the given shader program bound. Afterwards it resets to
 * program 0, which is the fixed-function pipeline.
 */
package unnamed;

import org.lwjgl.opengl.GL20;
import org.lwjgl.util.Renderable;

class ProgramRenderer implements Renderable {
	private final Renderable	delegate;
	private final int			program;

	ProgramRenderer(final int program, final Renderable delegate) {
		this.program = program;
		this.delegate = delegate;
	}

	@Override
	public void render() {
		GL20.glUseProgram(program);
		delegate.render();
		GL20.glUseProgram(0);
	}

}
