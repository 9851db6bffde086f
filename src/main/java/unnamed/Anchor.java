/*
 * Names the nine points of a box as horizontal and vertical factors in -1..1, with single-axis
 * aliases; TextRenderer.drawAligned turns a factor d into a shift of size × (0.5 + d × 0.5).
 */
package unnamed;

public enum Anchor {
    LEFT_TOP(-1, -1), LEFT_MIDDLE(-1, 0), LEFT_BOTTOM(-1, 1),
    CENTER_TOP(0, -1), CENTER_MIDDLE(0, 0), CENTER_BOTTOM(0, 1),
    RIGHT_TOP(1, -1), RIGHT_MIDDLE(1, 0), RIGHT_BOTTOM(1, 1);

    public static final Anchor LEFT = LEFT_MIDDLE;
    public static final Anchor RIGHT = RIGHT_MIDDLE;
    public static final Anchor TOP = CENTER_TOP;
    public static final Anchor BOTTOM = CENTER_BOTTOM;
    public static final Anchor CENTER = CENTER_MIDDLE;
    public static final Anchor DEFAULT = CENTER_MIDDLE;

    private final int dx;
    private final int dy;

    Anchor(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }
}
