/*
 * Integer 2D offset that can be rotated about the origin by an angle in degrees, producing a float
 * vector.
 */
package unnamed;

import org.lwjgl.util.vector.Vector2f;

public class Offset {
	public final int x, y;
	
	public Offset(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public Vector2f rotate(float rotation) {
		double angle = Math.toRadians(rotation);
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);
		
		// Standard 2D rotation: the offset (1, 0) rotated by 90 gives about (0, 1).
		float outx = x * cos - y * sin;
		float outy = x * sin + y * cos;
		return new Vector2f(outx, outy);
	}
}
