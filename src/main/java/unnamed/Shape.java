package unnamed;

/**
 * Generic shape with a clear inside and outside.
 *
 */
public abstract class Shape{

	/**
	 * May be looser than the shape itself; contains gives the exact test.
	 */
	private final IntRect bounds;
	
	public Shape(IntRect bounds){
		this.bounds = bounds;
	}

	/**
	 * Determines if a given point is at least partially covered by this shape.
	 *
	 * @param x x position of the point.
	 * @param y y position of the point.
	 * @return {@code true} if the point is inside the shape.
	 * @see #getBounds()
	 */
	public abstract boolean contains(float x, float y);
	
	/**
	 * Returns an intersection rectangle containing the entire shape, but not necessarily exactly.
	 *
	 * @return the bounding intersection rect.
	 */
	public IntRect getBounds(){
		return bounds;
	}

	/**
	 * Finds the point inside this shape that is nearest to a given position.
	 *
	 * @param points the points to check.
	 * @param x x position to check against.
	 * @param y y position to check against
	 * @return the nearest point inside this shape, or {@code null} if none can be found.
	 */
	public final Positioned findNearest(Iterable points, float x, float y){
		Positioned nearest = null;
		float nearestDist = Float.POSITIVE_INFINITY;
		for(Positioned point: (Iterable<Positioned>)points){
			if(contains(point.getX(), point.getY())){
				float dx = x - point.getX();
				float dy = y - point.getY();
				float dist = dx * dx + dy * dy;
				if(dist < nearestDist){
					nearest = point;
					nearestDist = dist;
				}
			}
		}
		return nearest;
	}
	
}
