/*
 * Shows one child element through a fixed-size window, with a horizontal and a vertical slider
 * whose values set the scroll offset. The child sits inside an ElementGroup container. Each update
 * repositions the container from the slider values and, when bar visibility or the child's size
 * has changed, recomputes the sliders' maximums. Rendering clips the child to the visible area
 * with a rect filter shader and then draws the bars on top. A click records a drag origin that
 * moveBy uses to scroll.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;

public final class ScrollPane extends CompositeWidget implements Interactive {
    
    private final RectFilterShader rectShader;
    
    /**
     * Holds the container, the horizontal bar and the vertical bar in that order; the hit-test
     * view wraps this same list.
     */
    private final List children = new ArrayList(3);
    private final Iterable childrenView = new ReversibleIterable(children);
    
    private final Element child;
    private final ElementGroup container;
    
    private final Slider horizontalBar = new HorizontalSlider(0);
    private final Slider verticalBar   = new VerticalSlider(0);
    
    private ScrollMode horizontalMode = ScrollMode.ON;
    private ScrollMode verticalMode   = ScrollMode.ON;
    
    /**
     * When true, a click makes this pane the click target and records the scroll origin for
     * moveBy.
     */
    private boolean scrollOnClick = true;
    
    /**
     * Mouse position plus current scroll at the last click; moveBy subtracts from this origin.
     */
    private int scrollX;
    private int scrollY;
    
    private Anchor scrollAnchor = Anchor.CENTER;
    
    public ScrollPane(Element child, int width, int height) {
        this.child = Preconditions.checkNotNull(child, "Child can't be null");
        // The size is set first because the container's starting position and the scroll ranges
        // both read it.
        setSize(width, height);
        
        container = new ElementGroup(child);
        // Offsets the container by half the size difference, so a 300-wide child in a 200-wide
        // pane starts at x 50; integer division rounds odd differences toward zero.
        container.setPosition(
                (child.getWidth() - getWidth()) / 2,
                (child.getHeight() - getHeight()) / 2
        );
        
        // initialize children
        for(Element e : new Element[] { container, horizontalBar, verticalBar }) {
            // Set directly so that each child reports this pane as its parent.
            e.parent = this;
            children.add(e);
        }
        
        // Sets the slider ranges from the child's size once all three children exist.
        updateScrollbars();
        
        try {
            rectShader = new RectFilterShader();
        } catch(LWJGLException e) {
            Log.error("Failed to load rect filter shader: ", e);
            // Construction fails without the shader, so a pane never exists without its clip
            // shader.
            throw new AssertionError(e);
        }
    }
    
    @Override
    public void update() {
        super.update();
        
        // When the child is wider, the offset is half the overflow minus the scroll, so child 300,
        // pane 200 and scroll 20 give 30; when it is narrower, the negative half difference is
        // multiplied by minus the anchor's dx, so the anchor places the child.
        container.setPosition(
                (child.getWidth() - getWidth()) / 2 * (child.getWidth() < getWidth() ? -scrollAnchor.getDx() : 1) - horizontalBar.getValue(),
                (child.getHeight() - getHeight()) / 2 * (child.getHeight() < getHeight() ? -scrollAnchor.getDy() : 1) - verticalBar.getValue()
        );
        
        // A change to bar visibility or container size changes the visible area or the content
        // size, so the slider maximums must be recomputed.
        boolean changed = false;
        
        // Only AUTO is rechecked each tick; ON and OFF are applied once in the setters.
        if(horizontalMode == ScrollMode.AUTO) {
            boolean newState = child.getWidth() > getWidth();
            
            if(horizontalBar.isVisible() != newState) {
                horizontalBar.setVisible(newState);
                changed = true;
            }
        }
        
        if(verticalMode == ScrollMode.AUTO) {
            boolean newState = child.getHeight() > getHeight();
            
            if(verticalBar.isVisible() != newState) {
                verticalBar.setVisible(newState);
                changed = true;
            }
        }
        
        if(container.getWidth() != child.getWidth()) {
            container.setWidth(child.getWidth());
            changed = true;
        }
        
        if(container.getHeight() != child.getHeight()) {
            container.setHeight(child.getHeight());
            changed = true;
        }
        
        if(changed) {
            updateScrollbars();
        }
    }
    
    @Override
    public void moveBy(int dx, int dy) {
        // With the origin from onClick, a click at 100 with scroll 20 stores 120, and a later
        // moveBy(90, …) scrolls to 30.
        scrollHorizontal(scrollX - dx);
        scrollVertical(scrollY - dy);
    }
    
    @Override public void release() {/* no op */}
    
    @Override public Iterable getChildren() { return children; }
    @Override public Iterable getHitTestChildren() { return childrenView; }
    
    public int getHorizontalScroll() { return horizontalBar.getValue(); }
    public int getVerticalScroll() { return verticalBar.getValue(); }
    
    @Override
    public boolean onClick(int mouseX, int mouseY) {
        boolean result = false;
        // The pane claims the click but still passes it to its children through super.
        if(scrollOnClick) {
            scrollX = mouseX + getHorizontalScroll();
            scrollY = mouseY + getVerticalScroll();
            getClickTarget().setTarget(this);
            result = true;
        }
        
        if(super.onClick(mouseX, mouseY)) {
            result = true;
        }
        
        return result;
    }
    
    @Override
    public void render() {
        if(visible) {
            // The absolute position is the pane's centre, so half the size is subtracted to reach
            // its near edges.
            float parentX = getAbsoluteX() - getWidth() / 2f;
            float parentY = getAbsoluteY() - getHeight() / 2f;
            
            // The bounds cover only the visible area, leaving out the bar strips, and y is flipped
            // against the display height for GL window coordinates.
            rectShader.setBounds(parentX,
                    Display.getHeight() - parentY - getVisibleHeight(),
                    parentX + getVisibleWidth(),
                    Display.getHeight() - parentY
            );
            
            rectShader.bind();
            {
                // Only the child is drawn while the shader is bound; the bars are drawn after
                // unbind so they are not clipped.
                child.render();
            }
            rectShader.unbind();
            
            horizontalBar.render();
            verticalBar.render();
        }
    }
    
    @Override public Element setBackground(NinePatch background) { throw new UnsupportedOperationException(); }
    @Override public Element setBorder(Border border) { throw new UnsupportedOperationException(); }
    
    public void scrollHorizontal(int scroll) { horizontalBar.setValue(scroll); }
    public void scrollVertical(int scroll) { verticalBar.setValue(scroll); }
    
    public void setHorizontalMode(ScrollMode mode) {
        if(mode == null) {
            throw new IllegalArgumentException("Scrollbar mode can't be null");
        }
        
        if(horizontalMode != mode) {
            horizontalMode = mode;
            
            // Visibility is applied at once, and the ranges are then recomputed because the
            // visible area has changed.
            switch(mode) {
                case ON:   horizontalBar.setVisible(true); break;
                case OFF:  horizontalBar.setVisible(false); break;
                case AUTO: horizontalBar.setVisible(child.getWidth() > getWidth()); break;
            }
            
            updateScrollbars();
        }
    }
    
    public void setVerticalMode(ScrollMode mode) {
        if(mode == null) {
            throw new IllegalArgumentException("Scrollbar mode can't be null");
        }
        
        if(verticalMode != mode) {
            verticalMode = mode;
            
            switch(mode) {
                case ON:   verticalBar.setVisible(true); break;
                case OFF:  verticalBar.setVisible(false); break;
                case AUTO: verticalBar.setVisible(child.getHeight() > getHeight()); break;
            }
            
            updateScrollbars();
        }
    }
    
    @Override
    protected void markBackgroundDirty() {
        super.markBackgroundDirty();
        
        updateScrollbars();
        
        // The bars span the pane's full width or height; the positions below sit half the size
        // difference from the pane's centre, which puts each bar against one edge.
        horizontalBar.setWidth(getWidth());
        verticalBar.setHeight(getHeight());
        
        horizontalBar.setPosY(  (getHeight() - horizontalBar.getHeight()) / 2);
        verticalBar.setPosX(  (getWidth() - verticalBar.getWidth()) / 2);
    }
    
    private int getVisibleHeight() {
        // A visible bar and a 3-unit gap are taken out of the viewing area.
        return getHeight() - (horizontalBar.isVisible() ? horizontalBar.getHeight() + 3 : 0);
    }
    
    private int getVisibleWidth() {
        return getWidth() - (verticalBar.isVisible() ? verticalBar.getWidth() + 3 : 0);
    }
    
    private void updateScrollbars() {
        // Range is the content size minus the visible size minus 1, floored at 0; a 500-wide child
        // in a 200-wide pane with a visible 10-wide vertical bar gives 500 - 187 - 1 = 312.
        horizontalBar.setMaxValue(Math.max(child.getWidth() - getVisibleWidth() - 1, 0));
        verticalBar.setMaxValue(Math.max(child.getHeight() - getVisibleHeight() - 1, 0));
    }
}
