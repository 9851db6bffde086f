/*
 * Holds a bone's world position and rotation; setPosition stores the given position shifted by a
 * fixed offset, while rotation is taken unchanged.
 */
package unnamed;

public final class BonePose implements Positioned {
	private float x, y, rotation;
	private float offsetX, offsetY;

	public float getRotation() {
		return rotation;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	void setPosition(float x, float y, float rotation) {
		this.x = x + offsetX;
		this.y = y + offsetY;
		this.rotation = rotation;
	}
}
