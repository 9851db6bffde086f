/*
 * Integer axis-aligned rectangle with inclusive edges, used for containment, overlap and line
 * tests, for outline drawing and as a dimension. Both constructors sort each corner pair, so min
 * never exceeds max.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.ReadableDimension;
import org.lwjgl.util.WritableDimension;

public class IntRect implements Drawable, ReadableDimension {
	public final int minX;
	public final int minY;
	public final int maxX;
	public final int maxY;

	/**
	 * Float corners are floored on the minimum side and rounded up on the maximum, so the rect
	 * covers the input area.
	 */
	public IntRect(float minX, float minY, float maxX, float maxY) {
		this.minX = (int) Math.floor(Math.min(minX, maxX));
		this.minY = (int) Math.floor(Math.min(minY, maxY));
		this.maxX = MathUtil.ceilToInt(Math.max(minX, maxX));
		this.maxY = MathUtil.ceilToInt(Math.max(minY, maxY));
	}

	/**
	 * Swapped corners are accepted: new IntRect(5, 0, 1, 3) yields x 1..5 and y 0..3.
	 */
	public IntRect(int minX, int minY, int maxX, int maxY) {
		this.minX = Math.min(minX, maxX);
		this.minY = Math.min(minY, maxY);
		this.maxX = Math.max(minX, maxX);
		this.maxY = Math.max(minY, maxY);
	}

	/**
	 * Returns 1 when rect lies fully inside this one, edges included. It returns -1 when both of
	 * rect's edges on one axis fall outside this range on the same side, so the two rects are
	 * apart. Otherwise it returns 0, which covers partial overlap and a rect that spans past this
	 * one on both sides. Example with this at x 0..10: rect x 12..15 gives -1, and rect x -5..15
	 * gives 0.
	 */
	public int relationTo(final IntRect rect) {
		final boolean minXin = rect.minX >= this.minX && rect.minX <= this.maxX;
		final boolean maxXin = rect.maxX >= this.minX && rect.maxX <= this.maxX;
		final boolean minYin = rect.minY >= this.minY && rect.minY <= this.maxY;
		final boolean maxYin = rect.maxY >= this.minY && rect.maxY <= this.maxY;
		if (minXin && maxXin && minYin && maxYin) {
			return 1;
		}
		if ((!minXin && !maxXin && (rect.minX >= this.minX || rect.maxX <= this.maxX))
				|| (!minYin && !maxYin && (rect.minY >= this.minY || rect.maxY <= this.maxY))) {
			return -1;
		}
		return 0;
	}

	public boolean contains(final int x, final int y) {
		return x >= this.minX && x <= this.maxX && y >= this.minY && y <= this.maxY;
	}

	public boolean contains(final Positioned p) {
		return this.contains(MathUtil.round(p.getX()), MathUtil.round(p.getY()));
	}

	public boolean intersectsLine(final int x1, final int y1, final int x2, final int y2) {
		// Rejects the segment early when both endpoints lie beyond the same side of the rect.
		if ((x1 > this.maxX && x2 > this.maxX) || (x1 < this.minX && x2 < this.minX) || (y1 > this.maxY && y2 > this.maxY) || (y1 < this.minY && y2 < this.minY)) {
			return false;
		}

		// The line through the endpoints is a*x + b*y + c = 0, and each corner's sign tells which
		// side of the line it lies on.
		final int a = y2 - y1;
		final int b = x1 - x2;
		final int c = x2 * y1 - x1 * y2;

		final int rel = Math.abs(MathUtil.signum(a * this.minX + b * this.minY + c) + MathUtil.signum(a * this.minX + b * this.maxY + c)
				+ MathUtil.signum(a * this.maxX + b * this.minY + c) + MathUtil.signum(a * this.maxX + b * this.maxY + c));
		// A sum of magnitude 4 means all four corners lie strictly on one side, so the line
		// misses. A corner exactly on the line gives 0 and counts as a hit.
		return rel != 4;
	}

	@Override
	public void draw() {
		GL11.glBegin(GL11.GL_LINE_LOOP);
		GL11.glVertex2i(this.minX, this.minY);
		GL11.glVertex2i(this.minX, this.maxY);
		GL11.glVertex2i(this.maxX, this.maxY);
		GL11.glVertex2i(this.maxX, this.minY);
		GL11.glEnd();
	}

	@Override
	public int getHeight() {
		return Math.abs(this.minY - this.maxY);
	}

	public int getMinX() {
		return this.minX;
	}

	public int getMinY() {
		return this.minY;
	}

	@Override
	public final void getSize(WritableDimension dimension) {
		dimension.setSize(this);
	}

	public int getMaxX() {
		return this.maxX;
	}

	public int getMaxY() {
		return this.maxY;
	}

	@Override
	public int getWidth() {
		// Because edges are inclusive, a rect from x 2 to 5 reports width 3, while contains
		// accepts the four columns 2 through 5.
		return Math.abs(this.minX - this.maxX);
	}

	@Override
	public String toString() {
		// Formats as minX->maxX,minY->maxY, for example 1->5,0->3.
		return new StringBuilder(String.valueOf(this.minX)).append("->").append(this.maxX).append(",").append(this.minY).append("->").append(this.maxY).toString();
	}

	/**
	 * w is a half-width: square(10, 10, 3) spans 7..13 on both axes.
	 */
	public static IntRect square(float cx, float cy, float w) {
		return new IntRect(cx - w, cy - w, cx + w, cy + w);
	}
}
