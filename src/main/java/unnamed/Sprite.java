/*
 * Axis-aligned textured rectangle positioned by its centre. Width and height are stored with
 * cached halves that the constructors and setters keep in step. The geometric methods build on
 * those halves: point tests, hit tests against a Grid2 shape in 0..1 coordinates, ray clipping,
 * bounds and writing four vertices into a FloatBuffer.
 */
package unnamed;

import java.nio.FloatBuffer;

public class Sprite implements Placeable, SpriteView {
	protected Texture texture;
	/**
	 * halfWidth and halfHeight must stay equal to width / 2 and height / 2, so change the sizes
	 * only through setWidth and setHeight.
	 */
	protected float x, y, width, height, halfWidth, halfHeight;

	public Sprite(Texture texture, float x, float y) {
		// Uses the texture's full image size, so texture must not be null here, unlike the sized
		// constructor.
		this(texture, x, y, texture.getImageWidth(), texture.getImageHeight());
	}

	public Sprite(Texture texture, float x, float y, float scale) {
		this(texture, x, y, texture.fittedWidth(scale), texture.fittedHeight(scale));
	}

	public Sprite(Texture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		halfWidth = width / 2;
		this.height = height;
		halfHeight = height / 2;
	}

	public Physics clipTo(float x0, float y0, float x1, float y1, Grid2 shape) {
		// Maps segment ends so the left or top edge becomes 0 and the right or bottom edge 1; e.g.
		// with x 10 and width 4, the point 8 maps to 0 and 12 maps to 1.
		Physics result = shape.raycast((x0 - x + halfWidth) / width, (y0 - y + halfHeight) / height, (x1 - x + halfWidth) / width , (y1 - y + halfHeight) / height);
		if (result != null) {
			// The hit point is scaled back to sprite size and shifted by the top-left corner,
			// giving world coordinates.
			result.scale(width, height);
			result.translate(x - halfWidth, y - halfHeight);
		}
		return result;
	}

	public boolean containsPoint(float x, float y) {
		// Points on the edge count as inside.
		if (x < this.x - halfWidth || x > this.x + halfWidth)
			return false;
		if (y < this.y - halfHeight || y > this.y + halfHeight)
			return false;
		return true;
	}

	public boolean hitTest(float x, float y, Grid2 shape) {
		x = (x - this.x + halfWidth) / width;
		// The far edge is excluded, so the scaled value stays in [0, 1) for containsScaled.
		if (x < 0 || x >= 1)
			return false;
		y = (y - this.y + halfHeight) / height;
		if (y < 0 || y >= 1)
			return false;
		return shape.containsScaled(x, y);
	}

	@Override
	public IntRect getBounds() {
		return new IntRect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
	}

	@Override
	public void draw() {
		if (texture != null)
			GlState.drawTextureCentered(texture, x, y, width, height);
	}

	public float getHalfHeight() {
		return halfHeight;
	}

	public float getHalfWidth() {
		return halfWidth;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public int count() {
		return 1;
	}

	@Override
	public float getRotation() {
		return 0;
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	public float getWidth() {
		return width;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void write(FloatBuffer buffer) {
		// top left
		float x1 = x - halfWidth;
		float y1 = y - halfHeight;
		// bottom right
		float x2 = x + halfWidth;
		float y2 = y + halfHeight;

		// Each vertex is x, y, u, v, where u and v run up to the texture's width and height ratios
		// rather than 1. Corners go top-left, top-right, bottom-right, bottom-left.
		buffer.put(x1).put(y1).put(0).put(0);
		buffer.put(x2).put(y1).put(texture.getWidthRatio()).put(0);
		buffer.put(x2).put(y2).put(texture.getWidthRatio()).put(texture.getHeightRatio());
		buffer.put(x1).put(y2).put(0).put(texture.getHeightRatio());
	}

	public void setHeight(float height) {
		this.height = height;
		halfHeight = height / 2;
	}

	/**
	 * Scales relative to the image size, not the current size, so calling scale(2) twice still
	 * gives double the image size.
	 */
	public void scale(float scale) {
		setWidth(texture.getImageWidth() * scale);
		setHeight(texture.getImageHeight() * scale);
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
	}

	public void setWidth(float width) {
		this.width = width;
		halfWidth = width / 2;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}
}
