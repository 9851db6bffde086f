/*
 * Wraps a fragment shader with a vec3 "tintColor" uniform, starting at white (1, 1, 1). New
 * colours are uploaded only when they differ.
 */
package unnamed;

import org.lwjgl.opengl.GL20;
import org.lwjgl.util.vector.Vector3f;

public class TintShader extends ShaderBase implements Bindable{

    private final int tintColorLocation;
    private Vector3f tintColor = new Vector3f(1, 1, 1);

    public TintShader(){
        super("shaders/tint_color.frag");

        GL20.glUseProgram(program);
        //tex
        GL20.glUniform1i(GL20.glGetUniformLocation(program, "tex" + '\0'), 0);

        tintColorLocation = GL20.glGetUniformLocation(program, "tintColor" + '\0');
        // Uploads the starting colour so the uniform matches the stored vector.
        GL20.glUniform3f(tintColorLocation, tintColor.x, tintColor.y, tintColor.z);
        GL20.glUseProgram(0);
    }

    public void setTintColor(Vector3f tintColor){
        // The vector is kept by reference, so passing the same object again uploads nothing, even
        // if its components have changed.
        if(this.tintColor != tintColor && (this.tintColor.x != tintColor.x || this.tintColor.y != tintColor.y || this.tintColor.z != tintColor.z)){
            this.tintColor = tintColor;

            GL20.glUseProgram(program);
            GL20.glUniform3f(tintColorLocation, tintColor.x, tintColor.y, tintColor.z);
            GL20.glUseProgram(0);
        }
    }
}
