/*
 * Resizes the element: at progress p the width becomes startX + round(deltaX * p) and the height
 * startY + round(deltaY * p), so going from 100 to 200 at 0.5 gives 150.
 */
package unnamed;

class PositionTween implements FloatConsumer {
    private final Element element;
    private final int startX;
    private final int deltaX;
    private final int startY;
    private final int deltaY;

    PositionTween(Element element, int startX, int deltaX, int startY, int deltaY) {
        this.element = element;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startY = startY;
        this.deltaY = deltaY;
    }

    @Override
    public void accept(float progress) {
        this.element.setSize(this.startX + Math.round((float)this.deltaX * progress), this.startY + Math.round((float)this.deltaY * progress));
    }
}
