/*
 * Something that can be moved by a delta and then released.
 */
package unnamed;

public interface Interactive
{
    public abstract void moveBy(int dx, int dy);

    public abstract void release();
}
