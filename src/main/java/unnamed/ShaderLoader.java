/*
 * Compiles shader sources by path and caches each compiled shader object, then links sets of them
 * into programs. The file extension picks the shader stage. Compile or link failures throw
 * LWJGLException carrying the GL info log, let through undeclared by SneakyThrows.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

import lombok.SneakyThrows;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class ShaderLoader extends ResourceCache{

    public ShaderLoader(){
        super(0, true);
    }

    /**
     * Shader objects come from the cache, but each call creates and links a new program.
     */
    public int loadProgram(String... sources){
        int[] programs = new int[sources.length];

        for(int i = 0; i < sources.length; i++){
            programs[i] = (Integer)get(sources[i]);
        }

        return ShaderLoader.linkProgram(programs);
    }

    @SneakyThrows
    protected Integer loadShader(String source){
        final String ext = FileUtil.getExtension(source, false);
        // Drops the extension and the one character before it, e.g. "shaders/tint_color.frag"
        // becomes "shaders/tint_color" when the extension is "frag".
        final String basePath = source.substring(0, source.length() - ext.length() - 1);

        // Matching is case-insensitive; any ending other than .vert or .frag throws
        // FileNotFoundException.
        if(source.toLowerCase().endsWith(".vert")){
            try(InputStream stream = Resources.openStream(basePath, "vert")){
                return compileShader(FileUtil.readAll(stream), GL20.GL_VERTEX_SHADER);
            }
        }else if(source.toLowerCase().endsWith(".frag")){
            try(InputStream stream = Resources.openStream(basePath, "frag")){
                return compileShader(FileUtil.readAll(stream), GL20.GL_FRAGMENT_SHADER);
            }
        }else{
            throw new FileNotFoundException(source);
        }
    }

    @SneakyThrows
    public static int linkProgram(int... sources){
        int program = GL20.glCreateProgram();

        for(int source : sources){
            GL20.glAttachShader(program, source);
        }

        GL20.glLinkProgram(program);
        // A failed link throws with the program's info log as the message.
        if(GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == GL11.GL_FALSE){
            throw new LWJGLException(GL20.glGetProgramInfoLog(program, GL20.glGetProgrami(program, GL20.GL_INFO_LOG_LENGTH)));
        }

        return program;
    }

    @SneakyThrows
    private static int compileShader(String source, int type){
        int shader = GL20.glCreateShader(type);
        // glCreateShader returns 0 when it cannot create a shader.
        if(shader == 0) throw new LWJGLException("Failed to create shader");

        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        // A failed compile throws with the shader's info log as the message.
        if(GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE){
            throw new LWJGLException(GL20.glGetShaderInfoLog(shader, GL20.glGetShaderi(shader, GL20.GL_INFO_LOG_LENGTH)));
        }

        return shader;
    }

    @Override
    protected Object loadResource(String source){
        return loadShader(source);
    }
}
