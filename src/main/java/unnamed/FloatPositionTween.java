/*
 * Moves the element from start to end as progress goes from 0 to 1, rounding each offset: deltaX
 * 10 at 0.25 gives startX + 3.
 */
package unnamed;

class FloatPositionTween extends LinearMotion {
    private final Element element;

    FloatPositionTween(float fromX, float fromY, float toX, float toY, Element element) {
        super(fromX, fromY, toX, toY);
        this.element = element;
    }

    @Override
    public void accept(float progress) {
        this.element.setPosition(this.startX + Math.round(this.deltaX * progress), this.startY + Math.round(this.deltaY * progress));
    }
}
