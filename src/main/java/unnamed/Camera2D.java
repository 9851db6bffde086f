package unnamed;

public class Camera2D {
	private final int	width;
	private final int	height;
	private int			originX;
	private int			originY;
	private float		zoom	= 1F;
	private float		left, bottom, right, top;

	public Camera2D(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * @param other
	 *            the other rectangle.
	 * @return true if rectangles overlap
	 */
	public boolean intersects(final IntRect other) {
		// Each flag records whether one edge of the other rectangle lies within the viewport on
		// that axis, inclusive.
		final boolean minX = other.minX >= left && other.minX <= right, maxX = other.maxX >= left && other.maxX <= right;
		final boolean minY = other.minY >= bottom && other.minY <= top, maxY = other.maxY >= bottom && other.maxY <= top;

		// Simple case: All corners are inside.
		if (minX && maxX && minY && maxY) return true;

		// On an axis with no edge inside, the rectangle only overlaps if it spans the whole viewport.
		if (!(minX || maxX) && !(other.minX < left && other.maxX > right) || !(minY || maxY) && !(other.minY < bottom && other.maxY > top)) return false;
		else return true;
	}

	/**
	 * @return the viewport bounds as rectangle.
	 */
	public IntRect getBounds() {
		return new IntRect(left, bottom, right, top);
	}

	/**
	 * @return Smallest x coordinate of the viewport.
	 */
	public float getLeft() {
		return left;
	}

	/**
	 * @return Smallest y coordinate of the viewport.
	 */
	public float getBottom() {
		return bottom;
	}

	/**
	 * @return X coordinate of viewport origin.
	 */
	public int getOriginX() {
		return originX;
	}

	/**
	 * @return Y coordinate of viewport origin.
	 */
	public int getOriginY() {
		return originY;
	}

	/**
	 * @return viewport zoom.
	 */
	public float getZoom() {
		return zoom;
	}

	/**
	 * @return Largest x coordinate of the viewport.
	 */
	public float getRight() {
		return right;
	}

	/**
	 * @return Largest y coordinate of the viewport.
	 */
	public float getTop() {
		return top;
	}

	/**
	 * Set the viewport origin.
	 * 
	 * @param originX
	 *            X coordinate of origin.
	 * @param originY
	 *            Y coordinate of origin.
	 */
	public void setOrigin(final int originX, final int originY) {
		this.originX = originX;
		this.originY = originY;
		updateBounds();
	}

	/**
	 * Set the viewport zoom.
	 * 
	 * @param zoom
	 */
	public void setZoom(final float zoom) {
		this.zoom = zoom;
		updateBounds();
	}

	/**
	 * Transform world coordinates to Screen coordinates.
	 * 
	 * @param x
	 *            x world coordinate
	 * @param y
	 *            y world coordinate
	 * @return screen coordinates as Physics object.
	 */
	public Physics project(final float x, final float y) {
		// Inverse of unproject: screen = (world - origin) * zoom.
		return new Physics((x - originX) * zoom, (y - originY) * zoom);
	}

	/**
	 * Transform world coordinates to Screen coordinates.
	 * 
	 * @param worldPos
	 *            a position in the world.
	 * @return screen coordinates as Physics object.
	 */
	public Physics project(final Positioned worldPos) {
		return project(worldPos.getX(), worldPos.getY());
	}

	/**
	 * Transform screen coordinates to World coordinates.
	 * 
	 * @param x
	 *            X coordinate on screen.
	 * @param y
	 *            Y coordinate on screen.
	 * @return world coordinates.
	 */
	public Physics unproject(final float x, final float y) {
		return new Physics(originX + x / zoom, originY + y / zoom);
	}

	/**
	 * Bounds are stale until setOrigin or setZoom runs; a new camera has all bounds at 0. With
	 * width 800 and zoom 2, right is originX + 400.
	 */
	private void updateBounds() {
		left = originX;
		bottom = originY;
		right = originX + width / zoom;
		top = originY + height / zoom;
	}

}
