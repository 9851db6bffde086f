/*
 * Wraps a fragment shader with a single float "intensity" uniform, starting at 1 and uploaded in
 * the constructor. setIntensity uploads only when the value changes, then resets to program 0.
 */
package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL20;

public class SaturationShader extends ShaderBase implements Bindable{

    private final int intensityLocation;
    private float intensity = 1;

    public SaturationShader() throws LWJGLException {
        super("shaders/saturation.frag");

        GL20.glUseProgram(this.program);
        //tex
        GL20.glUniform1i(GL20.glGetUniformLocation(this.program, "tex" + '\0'), 0);

        intensityLocation = GL20.glGetUniformLocation(this.program, "intensity" + '\0');
        // Uploads the starting value so the uniform matches the field that setIntensity compares
        // against.
        GL20.glUniform1f(intensityLocation, intensity);

        GL20.glUseProgram(0);
    }

    public void setIntensity(float intensity){
        if(this.intensity != intensity){
            this.intensity = intensity;

            // Binds just long enough to upload, leaving program 0 in use afterwards.
            GL20.glUseProgram(this.program);
            GL20.glUniform1f(intensityLocation, intensity);
            GL20.glUseProgram(0);
        }
    }
}
