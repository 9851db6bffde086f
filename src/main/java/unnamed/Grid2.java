package unnamed;

/**
 * 2-dimensional grid in discrete space with support for basic raycasting.
 */
public abstract class Grid2{

	protected final int width;
	protected final int height;
	
	public Grid2(int width, int height){
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Determines if a position is set. The position uses scaled coordinates from {@code 0} to {@code 1}, inclusive.
	 *
	 * @param x scaled x position.
	 * @param y scaled y position.
	 * @return if the cell containing the given position is set.
	 */
	public boolean containsScaled(float x, float y){
		// A scaled value of exactly 1 maps to index width or height, one past the last cell.
		return isSet((int)(x * width), (int)(y * height));
	}
	
	/**
	 * Determines if a cell is set.
	 *
	 * @param x x coordinate of the cell.
	 * @param y y coordinate of the cell.
	 * @return if the cell is set or not.
	 */
	public abstract boolean isSet(int x, int y);
	
	/**
	 * Casts a ray into the field and finds the first cell that is set.
	 * The coordinates use scaled coordinates from {@code 0} to {@code 1}, inclusive.
	 *
	 * @param x0 scaled x start coordinate.
	 * @param y0 scaled y start coordinate.
	 * @param x1 scaled x end coordinate.
	 * @param y1 scaled y end coordinate.
	 * @return the physics object containing information of the hit (using offset coordinates), or {@code null} if no
	 * cell along the line is set.
	 */
	public Physics raycast(float x0, float y0, float x1, float y1){
		//need to offset the origin, so the raycast works correctly
		Physics hit = traceLine((int)(x0 * width - 0.5f), (int)(y0 * height - 0.5f), (int)(x1 * width - 0.5f), (int)(y1 * height - 0.5f));
		// The hit is first found in cell units, then mapped back to scaled space and snapped onto
		// the original segment.
		if(hit != null){
			//undo scaling of grid coordinates
			hit.scale(1 / (float)width, 1 / (float)height);
			float progress = hit.distanceTo(x0, y0);
			float length = Physics.distance(x0, y0, x1, y1);
			hit.set(x0 + (x1 - x0) * (progress / length), y0 + (y1 - y0) * (progress / length));
		}
		return hit;
	}
	
	/**
	 * Casts a ray into the field and finds the first cell that is set, using Bresenham's line algorithm.
	 * Cells outside of the grid are skipped.
	 *
	 * @param x0 x start coordinate.
	 * @param y0 y start coordinate.
	 * @param x1 x end coordinate.
	 * @param y1 y end coordinate.
	 * @return the physics object containing information of the hit, or {@code null} if no cell along the line is set.
	 */
	public Physics traceLine(int x0, int y0, int x1, int y1){
		int dx = Math.abs(x1 - x0);
		int dy = Math.abs(y1 - y0);
		int sx = x0 < x1 ? 1 : -1;
		int sy = y0 < y1 ? 1 : -1;
		// Bresenham error term. Each step moves on x or on y, never both diagonally in one step.
		int err = dx - dy;
		//test the initial grid cell first
		while(x0 < 0 || x0 >= width || y0 < 0 || y0 >= height || !isSet(x0, y0)){
			// The end cell is reached without any set cell along the way, so the ray misses.
			if(x0 == x1 && y0 == y1) return null;
			int e2 = 2 * err;
			if(e2 > -dy){
				err = err - dy;
				x0 = x0 + sx;
			}
			else if(e2 < dx){
				err = err + dx;
				y0 = y0 + sy;
			}
		}
		// Reports the centre of the hit cell, which is why raycast subtracts 0.5 from the origin
		// first.
		return new Physics(x0 + 0.5f, y0 + 0.5f);
	}
	
}
