/*
 * Wraps a fragment shader with four float bounds uniforms. The constructor points the "tex"
 * sampler at texture unit 0 and looks up the bounds locations once. setBounds uploads new values
 * only when one of them changed.
 */
package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL20;

public class RectFilterShader extends ShaderBase implements Bindable{

    private final int lowerXLocation;
    private final int lowerYLocation;
    private final int upperXLocation;
    private final int upperYLocation;

    private float lowerX;
    private float lowerY;
    private float upperX;
    private float upperY;

    public RectFilterShader() throws LWJGLException {
        super("shaders/rectfilter.frag");

        GL20.glUseProgram(program);
        //tex
        GL20.glUniform1i(GL20.glGetUniformLocation(program, "tex" + '\0'), 0);

        lowerXLocation = GL20.glGetUniformLocation(program, "lowerX" + '\0');
        lowerYLocation = GL20.glGetUniformLocation(program, "lowerY" + '\0');
        upperXLocation = GL20.glGetUniformLocation(program, "upperX" + '\0');
        upperYLocation = GL20.glGetUniformLocation(program, "upperY" + '\0');
        // Resets to program 0, so the constructor leaves no program in use.
        GL20.glUseProgram(0);
    }

    public void setBounds(float lowerX, float lowerY, float upperX, float upperY){
        // The cached fields start at 0, matching the zero value GL gives uniforms after linking,
        // so a first call with all zeros uploads nothing.
        if(this.lowerX != lowerX || this.lowerY != lowerY || this.upperX != upperX || this.upperY != upperY){
            GL20.glUseProgram(program);
            GL20.glUniform1f(lowerXLocation, lowerX);
            GL20.glUniform1f(lowerYLocation, lowerY);
            GL20.glUniform1f(upperXLocation, upperX);
            GL20.glUniform1f(upperYLocation, upperY);
            // This resets to program 0 rather than the previous program, so calling it while the
            // shader is bound leaves no program in use until bind is called again.
            GL20.glUseProgram(0);

            this.lowerX = lowerX;
            this.lowerY = lowerY;
            this.upperX = upperX;
            this.upperY = upperY;
        }
    }
}
