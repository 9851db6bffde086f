/*
 * A mutable 2D point with float coordinates, readable through Positioned and settable through
 * Placeable. translate, add and scale change the point in place, and translate and add return it
 * for chaining. copy, lerp and rotate build new points. Static helpers measure Euclidean distance
 * and pick the nearest of several points, while equals and hashCode compare exact float bit
 * patterns.
 */
package unnamed;

import org.lwjgl.util.vector.Vector2f;

/**
 * 2D Point.
 */
public class Physics
    implements Positioned, Placeable
{
    protected float x;
    protected float y;

    public Physics(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public Physics(Positioned p)
    {
        this.x = p.getX();
        this.y = p.getY();
    }

    public Physics copy()
    {
        // The new point is independent, so later changes to either point do not affect the other.
        return new Physics(this);
    }

    public float distanceTo(float x, float y)
    {
        float dx = this.x - x;
        float dy = this.y - y;
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public float distanceTo(Positioned p)
    {
        float dx = x - p.getX();
        float dy = y - p.getY();
        return (float)Math.sqrt(dx * dx + dy * dy);
    }
    @Override
	public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        Physics p = (Physics) o;
        // Bit-pattern comparison makes NaN equal to NaN but 0.0 unequal to -0.0, and it matches
        // the bits that hashCode mixes.
        return (Float.floatToIntBits(x) == Float.floatToIntBits(p.x)) && (Float.floatToIntBits(y) == Float.floatToIntBits(p.y));
    }

    public int roundedX()
    {
        // Adds 0.5 and then truncates toward zero, so 2.5 gives 3, but -2.5 gives -2 and -2.6 also
        // gives -2.
        return (int) (x + 0.5F);
    }

    public int roundedY()
    {
        return (int) (y + 0.5F);
    }

    @Override
    public float getX()
    {
        return x;
    }

    @Override
    public float getY()
    {
        return y;
    }
    @Override
	public int hashCode()
    {
        int result = 1;
        result = 31 * result + Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        return result;
    }

    public void scale(float scaleX, float scaleY)
    {
        x *= scaleX;
        y *= scaleY;
    }

    public void set(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public void setX(float x)
    {
        this.x = x;
    }

    @Override
    public void setY(float y)
    {
        this.y = y;
    }
    @Override
	public String toString()
    {
        return x + ":" + y;
    }

    public Physics translate(float dx, float dy)
    {
        x += dx;
        y += dy;
        return this;
    }

    public Physics add(Positioned pos)
    {
        x += pos.getX();
        y += pos.getY();
        return this;
    }

    public Physics add(Vector2f v)
    {
        x += v.x;
        y += v.y;
        return this;
    }

    public static float distance(float x1, float y1, float x2, float y2)
    {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public static float distance(float x, float y, Positioned p)
    {
        float dx = x - p.getX();
        float dy = y - p.getY();
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public static float distance(int x1, int y1, int x2, int y2)
    {
        // Squares and their sum are computed in int before the square root, so a sum above
        // Integer.MAX_VALUE wraps, for example when dx = dy = 40000.
        int dx = x1 - x2;
        int dy = y1 - y2;
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public static float distance(Positioned p1, Positioned p2)
    {
        float dx = p1.getX() - p2.getX();
        float dy = p1.getY() - p2.getY();
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    @SafeVarargs
    public static Positioned nearest(float x, float y, Positioned... points)
    {
        // Compares squared lengths, so no square root is needed. Null entries are skipped, and an
        // empty or all-null argument returns null. On a tie the earlier point is kept, because
        // only a strictly smaller value replaces it.
        float nearestDist = Float.MAX_VALUE;
        Positioned nearestPoint = null;

        for (Positioned point : points) {
            if (point != null) {
                float dx = x - point.getX();
                float dy = y - point.getY();
                float len = dx * dx + dy * dy;
                if (len < nearestDist) {
                    nearestDist = len;
                    nearestPoint = point;
                }
            }
        }
        return nearestPoint;
    }

    public static final Physics lerp(Positioned v1, Positioned v2, float a)
    {
        // a = 0 yields v1 and a = 1 yields v2, while values outside 0..1 extrapolate. For example,
        // from (0,0) to (10,4) with a = 0.25 this gives (2.5, 1).
        return new Physics(v1.getX() + (v2.getX() - v1.getX()) * a, v1.getY() + (v2.getY() - v1.getY()) * a);
    }

    public static Physics rotate(float x, float y, float angle)
    {
        // The angle is in degrees and applied with the standard rotation matrix. For example,
        // (1,0) rotated by 90 gives about (0,1), with float cosine leaving x near zero rather than
        // exactly zero.
        double rad = Math.toRadians(angle);
        float sin = (float)Math.sin(rad);
        float cos = (float)Math.cos(rad);
        return new Physics(x * cos - y * sin, x * sin + y * cos);
    }
}
