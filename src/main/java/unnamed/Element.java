/*
 * Base of the GUI widgets: a rectangle positioned by its centre relative to its parent, with an
 * optional nine-patch background and border, enabled and visible flags, and left and right click
 * actions. Resizing sets layoutDirty and changing the background sets backgroundDirty; update()
 * turns these into a newly sized background texture, so update must run after a size change before
 * render shows it. Absolute position, click target, listener target and screen are resolved by
 * walking up the parent chain, and a root without an overriding subclass throws. handleMouse sends
 * presses inside the bounds to onClick or onRightClick.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

public abstract class Element implements MouseHandler, Updatable, Renderable {
    /**
     * Centre coordinates relative to the parent's centre; the absolute value adds the ancestors'
     * positions.
     */
    private float posX;
    private float posY;
    private int width;
    private int height;
    private NinePatch background;
    /**
     * Background rendered at width by height, rebuilt in update whenever backgroundDirty is set.
     */
    private Texture renderedBackground;
    protected Border border;
    protected boolean backgroundDirty;
    /**
     * Starts true so that the first update builds the background.
     */
    protected boolean layoutDirty = true;
    private Runnable clickAction = null;
    private Runnable rightClickAction = null;
    protected Element parent = null;
    protected boolean enabled = true;
    protected boolean visible = true;
    protected Anchor alignment;

    @Override
    public void update() {
        if (this.layoutDirty) {
            // A size change forces the background to be regenerated at the new size, through
            // markBackgroundDirty, which subclasses may override.
            this.markBackgroundDirty();
            this.layoutDirty = false;
        }

        if (this.backgroundDirty) {
            if (this.background != null) {
                this.renderedBackground = this.background.getForSize(this.width, this.height);
            } else {
                this.renderedBackground = null;
            }

            this.backgroundDirty = false;
        }

    }

    public Element hitTest(int x, int y) {
        // Returns only the element itself; enabled is not checked, so disabled elements still
        // catch hits.
        return this.visible && this.contains(x, y) ? this : null;
    }

    public final float getAbsoluteX() {
        // Recursive sum up the parent chain: a child at 10 in a parent at 200 under a root at 0
        // gives 210.
        return (this.parent != null ? this.parent.getAbsoluteX() : 0.0F) + this.posX;
    }

    public final float getAbsoluteY() {
        return (this.parent != null ? this.parent.getAbsoluteY() : 0.0F) + this.posY;
    }

    public final float getPosX() {
        return this.posX;
    }

    public final float getPosY() {
        return this.posY;
    }

    public Border getBorder() {
        // Created on first request so that setValid can tint an element that had no border; until
        // then render resets colour and blend instead.
        if (this.border == null) {
            this.border = new Border((byte)-1, (byte)-1, (byte)-1, (byte)-1);
        }

        return this.border;
    }

    public ClickTarget getClickTarget() {
        // Resolved by the nearest ancestor that overrides this, such as Dialog; a detached element
        // throws IllegalStateException.
        if (this.parent != null) {
            return this.parent.getClickTarget();
        } else {
            throw new IllegalStateException("Not added to a loop");
        }
    }

    public final int getHeight() {
        return this.height;
    }

    public ListenerTarget getListenerTarget() {
        if (this.parent != null) {
            return this.parent.getListenerTarget();
        } else {
            throw new IllegalStateException("Not added to a loop");
        }
    }

    public Runnable getClickAction() {
        return this.clickAction;
    }

    public GameLoop getScreen() {
        if (this.parent != null) {
            return this.parent.getScreen();
        } else {
            throw new IllegalStateException("Not added to a loop");
        }
    }

    public float getLeft() {
        // Edges are derived from the parent-relative centre: posX 50 with width 20 gives left 40
        // and right 60.
        return this.posX - this.width / 2.0F;
    }

    public float getTop() {
        return this.posY - this.height / 2.0F;
    }

    public Element getParent() {
        return this.parent;
    }

    public float getRight() {
        return this.posX + this.width / 2.0F;
    }

    public float getBottom() {
        return this.posY + this.height / 2.0F;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean handleMouse(int x, int y, int button, boolean pressed) {
        // Only presses of button 0 or 1 are handled; releases and other buttons return false, so
        // MouseInput keeps offering the event to later listeners.
        if (this.enabled && this.visible && this.contains(x, y)) {
            if (button == 0 && pressed) {
                return this.onClick(x, y);
            }

            if (button == 1 && pressed) {
                return this.onRightClick(x, y);
            }
        }

        return false;
    }

    public boolean hasBackground() {
        return this.background != null;
    }

    public boolean contains(float x, float y) {
        float absX = this.getAbsoluteX();
        float absY = this.getAbsoluteY();
        // Inclusive bounds in absolute coordinates: a centre at 100 with width 20 accepts x from
        // 90 to 110.
        return x >= absX - this.width / 2.0F && x <= absX + this.width / 2.0F && y >= absY - this.height / 2.0F && y <= absY + this.height / 2.0F;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * The coordinates are ignored. Exceptions from the action are shown through the screen and
     * logged rather than thrown, and the click still counts as handled.
     */
    public boolean onClick(int x, int y) {
        if (this.clickAction != null) {
            try {
                this.clickAction.run();
            } catch (Exception e) {
                this.getScreen().showError("Failed to process click action: ", e);
                Log.error("Failed to process click action: ", e);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same error handling as onClick, but for the right-click action.
     */
    public boolean onRightClick(int x, int y) {
        if (this.rightClickAction != null) {
            try {
                this.rightClickAction.run();
            } catch (Exception e) {
                this.getScreen().showError("Failed to process click action: ", e);
                Log.error("Failed to process click action: ", e);
            }

            return true;
        } else {
            return false;
        }
    }

    public Element alignTo(Anchor anchor) {
        if (this.parent == null) {
            throw new IllegalArgumentException("The element needs to have a parent");
        } else if (anchor == null) {
            throw new IllegalArgumentException("No alignment specified");
        } else {
            // Anchor dx and dy scale half the free space: a parent width of 200, a child width of
            // 50 and dx 1 give posX 75, which puts the child's right edge on the parent's.
            this.setPosX((this.parent.getWidth() - this.getWidth()) / 2.0F * anchor.getDx());
            this.setPosY((this.parent.getHeight() - this.getHeight()) / 2.0F * anchor.getDy());
            return this;
        }
    }

    @Override
    public void render() {
        if (this.visible) {
            // A border applies its own colour state; otherwise colour and blend are reset so that
            // state left by the previous draw does not carry over.
            if (this.border != null) {
                this.border.apply();
            } else {
                GlState.resetColor();
                GlState.setNormalBlend();
            }

            if (this.renderedBackground != null) {
                GlState.drawTexture(this.renderedBackground, this.getAbsoluteX(), this.getAbsoluteY());
            }

        }
    }

    public Element setAlignment(Anchor alignment) {
        this.alignment = alignment;
        return this;
    }

    public Element setBackground(NinePatch background) {
        // Reference comparison, so setting the same patch again does not force a rebuild.
        if (this.background != background) {
            this.background = background;
            this.backgroundDirty = true;
        }

        return this;
    }

    public Element setPositionFrom(Element other) {
        return this.setPosition(other.getPosX(), other.getPosY());
    }

    public Element setPosition(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
        return this;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public Element setBorder(Border border) {
        this.border = border;
        return this;
    }

    public Element setSize(int width, int height) {
        this.setWidth(width);
        this.setHeight(height);
        return this;
    }

    /**
     * Tints the element red while what it stands for is not valid.
     */
    public Element setValid(boolean valid) {
        this.getBorder().setColor(valid ? ReadableColor.WHITE : ReadableColor.RED);
        return this;
    }

    public Element setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Element setHeight(int height) {
        // Only a real change marks the layout dirty, so repeating the same height costs no
        // background rebuild.
        if (this.height != height) {
            this.height = height;
            this.layoutDirty = true;
        }

        return this;
    }

    public Element setClickAction(Runnable clickAction) {
        this.clickAction = clickAction;
        return this;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Element setWidth(int width) {
        if (this.width != width) {
            this.width = width;
            this.layoutDirty = true;
        }

        return this;
    }

    /**
     * Position changes never mark anything dirty, because the cached background depends only on
     * size.
     */
    public Element translate(float dx, float dy) {
        this.posX += dx;
        this.posY += dy;
        return this;
    }

    protected void markBackgroundDirty() {
        this.backgroundDirty = true;
    }
}
