/*
 * Write access to a point's x and y coordinates.
 */
package unnamed;

public interface Placeable
{
    public abstract void setX(float x);

    public abstract void setY(float y);
}
