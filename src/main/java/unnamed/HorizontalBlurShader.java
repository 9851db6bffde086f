package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL20;

/**
 * Blur pass along X, reading texture unit 0.
 */
public final class HorizontalBlurShader extends ShaderBase implements Bindable {
    public HorizontalBlurShader(float pixelWidth) throws LWJGLException {
        super(new String[]{"shaders/blur_h.frag"});
        GL20.glUseProgram(program);
        // Uniforms can only be set while the program is in use, hence the bind and unbind around
        // them.
        GL20.glUniform1i(GL20.glGetUniformLocation(program, "tex\0"), 0);
        GL20.glUniform1f(GL20.glGetUniformLocation(program, "pixelWidth\0"), pixelWidth);
        GL20.glUseProgram(0);
    }
}
