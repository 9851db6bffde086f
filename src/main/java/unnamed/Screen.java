/*
 * A container widget that keeps an ordered list of child Elements, sets itself as each child's
 * parent, and can lay the children out in a single row or column. getChildren returns the list in
 * insertion order, while hit testing gets a ReversibleIterable built over the same list. The pack
 * methods size the screen to fit its children, then give each child a position in coordinates
 * centred on zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Screen extends CompositeWidget
{
    private final List<Element> children = new ArrayList<>();
    /**
     * Built once over the children list and handed out for every hit test.
     */
    private final Iterable childView = new ReversibleIterable(children);

    public Screen()
    {
    }

    public Screen(Element... elements)
    {
        addChildren(elements);
    }

    public Screen(Iterable<? extends Element> elements)
    {
        addChildren(elements);
    }

    public Screen addChild(Element e)
    {
        children.add(e);
        // No duplicate check, so an element added twice appears twice in the list.
        e.parent = this;
        return this;
    }

    public Screen addChild(Element e, Anchor alignment)
    {
        return addChild(e, alignment, 0, 0);
    }

    public Screen addChild(Element e, Anchor alignment, int dx, int dy)
    {
        addChild(e);
        // The child is attached before anchoring, and dx, dy are applied on top of the anchored
        // position.
        e.alignTo(alignment).translate(dx, dy);
        return this;
    }

    public Screen addChildren(Element... elements)
    {
        for (Element e : elements) {
            addChild(e);
        }
        return this;
    }

    public Screen addChildren(Iterable<? extends Element> elements)
    {
        for (Element e : elements) {
            addChild(e);
        }
        return this;
    }

    @Override
    public List getChildren()
    {
        return children;
    }

    @Override
    public Iterable getHitTestChildren()
    {
        return childView;
    }

    public Screen packRow()
    {
        return packRow(10, 10);
    }

    public Screen packRow(int padding, int spacing)
    {
        if (children.isEmpty()) {
            // With no children the screen is just the padding square, 20 by 20 with the default
            // padding.
            setSize(padding * 2, padding * 2);
            return this;
        }
        int totalWidth = 0;
        int maxHeight = 0;
        for (Element e : children) {
            totalWidth += e.getWidth() + spacing;
            if (e.getHeight() > maxHeight) {
                maxHeight = e.getHeight();
            }
        }
        // The loop adds one spacing too many, so one is taken back. For example, widths 30 and 50
        // with padding and spacing of 10 give totalWidth = 100 and width = 100 + 10 = 110.
        int width = totalWidth + (padding * 2 - spacing);
        int height = maxHeight + padding * 2;
        setSize(width, height);
        // Continuing that example: offset starts at -55 + 10 = -45, so the first centre is -45 +
        // 15 = -30. The offset then moves to -5, giving the second centre -5 + 25 = 20.
        int offset = -width / 2 + padding;
        for (Element e : children) {
            e.setPosX(offset + e.getWidth() / 2);
            // An aligned child is shifted by half the height difference between the tallest child
            // and itself, times its anchor's getDy. A child with no alignment sits at 0.
            e.setPosY(e.alignment != null ? ((height - e.getHeight()) / 2.0F - padding) * e.alignment.getDy() : 0.0F);
            offset += e.getWidth() + spacing;
        }
        return this;
    }

    public Screen packColumn()
    {
        return packColumn(10, 10);
    }

    public Screen packColumn(int padding, int spacing)
    {
        if (children.isEmpty()) {
            setSize(padding * 2, padding * 2);
            return this;
        }
        int maxWidth = 0;
        int totalHeight = 0;
        for (Element e : children) {
            if (e.getWidth() > maxWidth) {
                maxWidth = e.getWidth();
            }
            totalHeight += e.getHeight() + spacing;
        }
        int width = maxWidth + padding * 2;
        // Mirrors packRow with the axes swapped: the heights are summed with one spacing removed,
        // and the widest child sets the width.
        int height = totalHeight + (padding * 2 - spacing);
        setSize(width, height);
        int offset = -height / 2 + padding;
        for (Element e : children) {
            e.setPosX(e.alignment != null ? ((width - e.getWidth()) / 2.0F - padding) * e.alignment.getDx() : 0.0F);
            e.setPosY(offset + e.getHeight() / 2);
            offset += e.getHeight() + spacing;
        }
        return this;
    }

    public void removeChild(Element e)
    {
        // Removes only the first occurrence, and leaves the element's parent field as it was.
        children.remove(e);
    }
}
