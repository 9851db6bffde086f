package unnamed;

import static org.lwjgl.opengl.GL11.*;

/**
 * The area inside an arc. An arc is interpreted as a pie-slice. Start and end angle are in clockwise order.
 *
 */
public final class ArcShape extends Shape implements Drawable{
	
	private final float centerX;
	private final float centerY;
	private final float radius;
	private final float startAngle;
	private final float endAngle;
	
	/**
	 * Constructs a new arc shape.
	 *
	 * @param centerX center x coordinate.
	 * @param centerY center y coordinate.
	 * @param radius radius of the arc.
	 * @param startAngle angle in degrees from which to start the arc.
	 * @param endAngle angle in degrees at which the arc ends (in clockwise order relative to {@code startAngle}).
	 */
	public ArcShape(float centerX, float centerY, float radius, float startAngle, float endAngle){
		// Bounds use the raw angles; the fields store angles normalized to [0, 360).
		super(arcBounds(centerX, centerY, radius, startAngle, endAngle));
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.startAngle = normalizeAngle(startAngle);
		this.endAngle = normalizeAngle(endAngle);
	}
	
	@Override
	public boolean contains(float x, float y){
		float dx = x - centerX, dy = y - centerY;
		//outside of radius
		if(dx * dx + dy * dy > radius * radius) return false;
		float angle = normalizeAngle((float)TrigUtil.angleBetween(x, y, centerX, centerY));
		if(startAngle < endAngle){
			return angle >= startAngle && angle <= endAngle;
		}
		// Wrapping arc, for example start 300 and end 30: a point is inside at 300 or above, or at
		// 30 or below.
		return (angle >= startAngle && angle >= endAngle) || (angle <= startAngle && angle <= endAngle);
	}

	@Override
	public void draw(){
		// Sweep in degrees. For example, start 300 and end 30 gives 360 - 300 + 30 = 90.
		float degrees = startAngle < endAngle? endAngle - startAngle : (360 - startAngle + endAngle);
		//at least 4 points must be used
		int segments = Math.max((int)(2 * radius * Math.PI / 360 * degrees / 100) + 1, 4);
		glBegin(GL_LINE_LOOP);
		// The loop starts at the centre, so the outline closes as a pie slice.
		glVertex2f(centerX, centerY);
		for(int i = 0; i < segments; i++){
			//this will go from 0 to degrees in (segments - 1) steps
			float rotation = degrees * (i / (segments - 1f));
			double angle = Math.toRadians(startAngle + rotation);
			glVertex2f((float)(centerX + Math.cos(angle) * radius), (float)(centerY + Math.sin(angle) * radius));
		}
		glEnd();
	}

	/**
	 * Calculates the exact bounding rectangle of an arc.
	 *
	 * @param cx x position of the center of the arc.
	 * @param cy y position of the center of the arc.
	 * @param r radius of the arc.
	 * @param startAngle start angle of the arc in degrees.
	 * @param endAngle end angle of the arc in degrees.
	 * @return a new intersection rectangle.
	 */
	private static IntRect arcBounds(float cx, float cy, float r, float startAngle, float endAngle){
		double startRad = Math.toRadians(startAngle);
		double endRad = Math.toRadians(endAngle);
		//calculate 2 corners
		float startX = cx + (float)Math.cos(startRad) * r, startY = cy + (float)Math.sin(startRad) * r;
		float endX = cx + (float)Math.cos(endRad) * r, endY = cy + (float)Math.sin(endRad) * r;
		//create a rectangle with only those corners
		float minX = Floats.min(cx, startX, endX);
		float minY = Floats.min(cy, startY, endY);
		float maxX = Floats.max(cx, startX, endX);
		float maxY = Floats.max(cy, startY, endY);
		//check in which quadrant the arc starts and ends to determine if the arc passes one or more of the adjacent
		//corners, if so add the correct point to the rect
		if(normalizeAngle(startAngle) > normalizeAngle(endAngle)) maxX = cx + r;
		if(normalizeAngle(startAngle - 90) > normalizeAngle(endAngle - 90)) maxY = cy + r;
		if(normalizeAngle(startAngle - 180) > normalizeAngle(endAngle - 180)) minX = cx - r;
		if(normalizeAngle(startAngle - 270) > normalizeAngle(endAngle - 270)) minY = cy - r;
		return new IntRect(minX, minY, maxX, maxY);
	}

	private static float normalizeAngle(float degree){
		// Double modulo maps negatives into range. For example, -90 becomes 270.
		return ((degree % 360) + 360) % 360;
	}
	
}
