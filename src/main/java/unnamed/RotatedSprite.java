/*
 * Sprite rotated in degrees about its centre. Each geometric query falls back to Sprite when
 * rotation is exactly 0. Otherwise it moves the input into the sprite's unrotated local frame, by
 * subtracting the centre and rotating by the negated angle, runs Sprite's test there, and rotates
 * any result back. write emits the four rotated corners in Sprite's corner order with the same
 * texture coordinates.
 */
package unnamed;

import java.nio.FloatBuffer;

public class RotatedSprite extends Sprite {
	protected float rotation;

	public RotatedSprite(Texture texture, float x, float y, float rotation) {
		super(texture, x, y);
		this.rotation = rotation;
	}

	public RotatedSprite(Texture texture, float x, float y, float scale, float rotation) {
		super(texture, x, y, scale);
		this.rotation = rotation;
	}

	public RotatedSprite(Texture texture, float x, float y, float width, float height, float rotation) {
		super(texture, x, y, width, height);
		this.rotation = rotation;
	}

	@Override
	public Physics clipTo(float x0, float y0, float x1, float y1, Grid2 shape) {
		if (rotation == 0)
			return super.clipTo(x0, y0, x1, y1, shape);
		// Rotating by -rotation undoes the sprite's rotation. Adding the half sizes and dividing
		// by the size then maps the sprite onto 0..1 on each axis, which is what raycast expects.
		double angle = Math.toRadians(-rotation);
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);
		// Both endpoints must be relative to the centre before rotating, or the rotation would
		// pivot about the world origin.
		x0 -= x;
		y0 -= y;
		x1 -= x;
		y1 -= y;
		Physics result = shape.raycast((x0 * cos - y0 * sin + halfWidth)/width, (x0 * sin + y0 * cos + halfHeight)/height,
				(x1 * cos - y1 * sin + halfWidth)/width, (x1 * sin + y1 * cos + halfHeight)/height);
		if (result != null) {
			// convert to world (actually centered) coords
			x0 = result.getX() * width - halfWidth;
			y0 = result.getY() * height - halfHeight;
			// The hit point is rotated forward by rotation and then translated by the centre,
			// inverting the transform applied to the segment.
			angle = Math.toRadians(rotation);
			sin = (float) Math.sin(angle);
			cos = (float) Math.cos(angle);
			result.setX(x0 * cos - y0 * sin);
			result.setY(x0 * sin + y0 * cos);
			result.translate(x, y);
		}
		return result;
	}

	@Override
	public boolean containsPoint(float x, float y) {
		if (rotation == 0)
			return super.containsPoint(x, y);
		x -= this.x;
		y -= this.y;
		double angle = Math.toRadians(-rotation);
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);
		// Rotated local point; for example at rotation 90 the offset (0, 5) maps to (5, 0), which
		// is inside when halfWidth is at least 5 and halfHeight at least 0.
		float x2 = x * cos - y * sin;
		float y2 = x * sin + y * cos;
		if (x2 < -halfWidth || x2 > halfWidth)
			return false;
		if (y2 < -halfHeight || y2 > halfHeight)
			return false;
		return true;
	}

	@Override
	public boolean hitTest(float x, float y, Grid2 shape) {
		if (rotation == 0)
			return super.hitTest(x, y, shape);
		x -= this.x;
		y -= this.y;
		double angle = Math.toRadians(-rotation);
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);
		float x2 = x * cos - y * sin;
		float y2 = x * sin + y * cos;
		// The far edge is excluded (>= 1), as in Sprite.hitTest, so containsScaled only sees
		// values in [0, 1).
		x2 = (x2 + halfWidth) / width;
		if (x2 < 0 || x2 >= 1)
			return false;
		y2 = (y2 + halfHeight) / height;
		if (y2 < 0 || y2 >= 1)
			return false;
		return shape.containsScaled(x2, y2);
	}

	@Override
	public IntRect getBounds() {
		if (rotation == 0)
			return super.getBounds();
		// Only two corners are rotated, because the other two are their negations about the
		// centre. The largest absolute x and y of these two give the half extents of the
		// axis-aligned box; e.g. a 4x2 sprite at 90 degrees yields half extents 1 and 2.
		float x1 = halfWidth, y1 = halfHeight;
		float x2 = halfWidth, y2 = -halfHeight;

		double angle = Math.toRadians(rotation);
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);

		float tmpX = x1;
		x1 = x1 * cos - y1 * sin;
		y1 = tmpX * sin + y1 * cos;

		tmpX = x2;
		x2 = tmpX * cos - y2 * sin;
		y2 = tmpX * sin + y2 * cos;

		float x0 = Math.max(Math.abs(x1), Math.abs(x2));
		float y0 = Math.max(Math.abs(y1), Math.abs(y2));

		return new IntRect(this.x - x0, this.y - y0, this.x + x0, this.y + y0);
	}

	@Override
	public void draw() {
		if (texture != null)
			GlState.drawRotatedTexture(texture, x, y, width, height, rotation);
	}
	
	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public void write(FloatBuffer buffer) {
		if (rotation == 0) {
			super.write(buffer);
		} else {
			// Adding 180 degrees negates sin and cos, so ne is (halfWidth, halfHeight) rotated by
			// rotation and nw is (-halfWidth, halfHeight) rotated. x - ne, x - nw, x + ne, x + nw
			// then follow Sprite.write's corner order.
			double angle = Math.toRadians(rotation + 180);
			float sin = (float) Math.sin(angle);
			float cos = (float) Math.cos(angle);
			// corners relative to middle
			float ne0 = -halfWidth * cos + halfHeight * sin, ne1 = -halfWidth * sin - halfHeight * cos;
			float nw0 = halfWidth * cos + halfHeight * sin, nw1 = halfWidth * sin - halfHeight * cos;
			
			buffer.put(x - ne0).put(y - ne1).put(0).put(0);
			buffer.put(x - nw0).put(y - nw1).put(texture.getWidthRatio()).put(0);
			buffer.put(x + ne0).put(y + ne1).put(texture.getWidthRatio()).put(texture.getHeightRatio());
			buffer.put(x + nw0).put(y + nw1).put(0).put(texture.getHeightRatio());
		}
	}

	/**
	 * Adds to the current angle in degrees; the value is not wrapped, so it can grow past 360.
	 */
	public void rotate(float amount) {
		rotation += amount;
	}
	
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
	
	@Override
	public String toString() {
		return "RotatedSprite [rotation=" + rotation + ", tex=" + texture + ", x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + "]";
	}
}
