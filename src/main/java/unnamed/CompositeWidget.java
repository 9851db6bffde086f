/*
 * Base for elements that contain other elements: it forwards update, render, hit testing, mouse
 * input and enabling to the children given by the two abstract accessors, and can size itself to
 * enclose them.
 */
package unnamed;

public abstract class CompositeWidget extends Element {
    @Override
    public void update() {
        super.update();
        for (Element child : getChildren())
            child.update();
    }

    @Override
    public Element hitTest(int x, int y) {
        // Children are tried in iteration order and the first non-null hit wins, so earlier
        // hit-test children take priority over later ones and over the composite itself.
        for (Element child : getHitTestChildren()) {
            Element result = child.hitTest(x, y);
            if (result != null)
                return result;
        }
        return super.hitTest(x, y);
    }

    public void fitToChildren() {
        float width = 0;
        float height = 0;
        for (Element child : getChildren()) {
            // Size stays symmetric about the origin: a child spanning left -10 to right 30 needs
            // width 2 × 30 = 60.
            float minWidth = Math.max(Math.abs(child.getLeft()), Math.abs(child.getRight()));
            if (minWidth > width / 2.0f)
                width = minWidth * 2;
            float minHeight = Math.max(Math.abs(child.getTop()), Math.abs(child.getBottom()));
            if (minHeight > height / 2.0f)
                height = minHeight * 2;
        }
        setSize(MathUtil.ceilToInt(width), MathUtil.ceilToInt(height));
    }

    public abstract Iterable<Element> getChildren();

    public abstract Iterable<Element> getHitTestChildren();

    @Override
    public boolean handleMouse(int x, int y, int buttons, boolean release) {
        // Children see no mouse event unless the composite itself is enabled, visible and contains
        // the point.
        if (!enabled || !visible || !contains(x, y))
            return false;
        for (Element child : getHitTestChildren())
            if (child.handleMouse(x, y, buttons, release))
                return true;
        return super.handleMouse(x, y, buttons, release);
    }

    @Override
    public void render() {
        if (!visible)
            return;
        super.render();
        for (Element child : getChildren())
            child.render();
    }

    @Override
    public Element setEnabled(boolean enabled) {
        for (Element child : getChildren())
            child.setEnabled(enabled);
        return super.setEnabled(enabled);
    }
}
