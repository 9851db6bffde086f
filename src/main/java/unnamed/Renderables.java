/*
 * Static factories that wrap a Drawable in a colour-and-blend renderable, or wrap any renderable
 * with a shader program through ProgramRenderer.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

public class Renderables {
    
    public Renderables() {
        
    }
    
    public static Renderable create(Drawable model) {
        // Defaults to opaque white with normal alpha blending.
        return create(model, ReadableColor.WHITE, BlendMode.NORMAL);
    }
    
    public static Renderable create(Drawable model, ReadableColor color, BlendFunc blend) {
        // The argument order differs from ColoredRenderable's constructor, which takes colour,
        // blend, then model.
        return new ColoredRenderable(color, blend, model);
    }
    
    public static Renderable withProgram(Renderable source, int program) {
        return new ProgramRenderer(program, source);
    }
    
    public static Renderable withProgram(Renderable source, ShaderBase shader) {
        return withProgram(source, shader.getProgram());
    }
}
