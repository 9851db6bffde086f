package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL20;

/**
 * Greyscale pass, reading texture unit 0.
 */
public final class GreyscaleShader extends ShaderBase implements Bindable {
    public GreyscaleShader() throws LWJGLException {
        super(new String[]{"shaders/greyscale.frag"});
        GL20.glUseProgram(program);
        GL20.glUniform1i(GL20.glGetUniformLocation(program, "tex\0"), 0);
        GL20.glUseProgram(0);
    }
}
