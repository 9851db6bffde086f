/*
 * Read access to a point's x and y coordinates.
 */
package unnamed;

public interface Positioned
{
    public abstract float getX();

    public abstract float getY();
}
