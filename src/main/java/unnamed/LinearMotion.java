/*
 * Base for effects that move a point in a straight line; it stores the start and the
 * end-minus-start distance that subclasses scale by progress.
 */
package unnamed;

public abstract class LinearMotion implements FloatConsumer {
    
    protected final float startX, startY;
    protected final float deltaX, deltaY;
    
    public LinearMotion(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.deltaX = endX - startX;
        this.deltaY = endY - startY;
    }
}
