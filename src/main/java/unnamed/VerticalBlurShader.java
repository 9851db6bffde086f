package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL20;

/**
 * Blur pass along Y, reading texture unit 0.
 */
public final class VerticalBlurShader extends ShaderBase implements Bindable {
    public VerticalBlurShader(float pixelHeight) throws LWJGLException {
        super(new String[]{"shaders/blur_v.frag"});
        GL20.glUseProgram(program);
        // Uniforms are set while the program is in use.
        GL20.glUniform1i(GL20.glGetUniformLocation(program, "tex\0"), 0);
        GL20.glUniform1f(GL20.glGetUniformLocation(program, "pixelHeight\0"), pixelHeight);
        GL20.glUseProgram(0);
    }
}
