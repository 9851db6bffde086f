/*
 * Holds at most one Interactive being dragged and forwards moves to it. Replacing or clearing the
 * target releases the previous one first.
 */
package unnamed;

public class ClickTarget
{
    protected Interactive target;

    public void moveBy(int dx, int dy)
    {
        if (target != null) {
            target.moveBy(dx, dy);
        }
    }

    public void clear()
    {
        if (target != null) {
            target.release();
            target = null;
        }
    }

    public void setTarget(Interactive target)
    {
        if (this.target != null) {
            this.target.release();
        }
        this.target = target;
    }
}
