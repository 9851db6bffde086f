/*
 * Supplies an OpenGL source and destination blend factor pair, as read by GlState.setBlendFunc.
 */
package unnamed;

public interface BlendFunc  {
    
    int destFactor();
    int sourceFactor();
}
