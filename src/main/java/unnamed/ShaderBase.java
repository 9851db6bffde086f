/*
 * Holds a linked GL program id. bind makes it current. unbind sets program 0, clearing whichever
 * program is in use, not only this one. The varargs constructor loads and links shader sources by
 * path through the shader cache.
 */
package unnamed;

import org.lwjgl.opengl.GL20;

public abstract class ShaderBase{

    protected final int program;

    public ShaderBase(int program){
        this.program = program;
    }

    public ShaderBase(String... sources){
        this(Resources.getShaderCache().loadProgram(sources));
    }

    public void unbind(){
        GL20.glUseProgram(0);
    }

    public void bind(){
        GL20.glUseProgram(this.program);
    }

    public int getProgram(){
        return program;
    }
}
