/*
 * A clickable toggle drawn as a checked or unchecked icon, optionally followed by a text label,
 * that exposes its state through ValueProvider. Each click flips the state through setChecked,
 * which notifies the registered ChangeListeners only when the value actually changes. The
 * constructor that takes an initial value assigns the field directly, so that value never reaches
 * a listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.util.ReadableColor;

public class Checkbox extends Element implements ValueProvider<Boolean>
{
    /**
     * Null when built without text; layout and render both test for it.
     */
    protected final FontTexture label;
    private boolean checked;
    private final List listeners = new ArrayList(0);

    public Checkbox()
    {
        this(null);
    }

    public Checkbox(String label)
    {
        this.label = label != null ? Assets.sansFont.getLayout(label) : null;
        layout();
    }

    public Checkbox(String label, boolean checked)
    {
        this(label);
        this.checked = checked;
    }

    public void addListener(ChangeListener l)
    {
        listeners.add(l);
    }

    @Override
    public Boolean get()
    {
        return checked;
    }

    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public boolean onClick(int button, int count)
    {
        // Toggles before the base click handling runs, and the click always counts as handled.
        setChecked(!checked);
        super.onClick(button, count);
        return true;
    }

    public void layout()
    {
        int labelWidth = label != null ? label.getImageWidth() : 0;
        int labelHeight = label != null ? label.getImageHeight() : 0;
        // Width is the icon plus the label plus 10-pixel gaps, two without a label and three with
        // one. For example, a 16-wide icon and a 50-wide label give 50 + 30 + 16 = 96. Height is
        // the label height plus 20, or just 20 with no label.
        setSize(labelWidth + 10 * (label != null ? 3 : 2) + Assets.uncheckedIcon.getImageWidth(), labelHeight + 20);
    }

    @Override
    public void render()
    {
        if (visible) {
            super.render();
            if (!enabled) {
                // Disabled boxes draw in grey.
                GlState.setColor(ReadableColor.GREY);
            }
            float x = getAbsoluteX();
            float y = getAbsoluteY();
            // Measured from the element's centre x: the left edge, plus a 10-pixel gap, plus half
            // the icon width.
            GlState.drawTexture(checked ? Assets.checkedIcon : Assets.uncheckedIcon, x - getWidth() / 2.0F + 10.0F + Assets.uncheckedIcon.getImageWidth() / 2.0F, y);
            if (label != null) {
                // The label is shifted right of centre by half the icon width plus the gap.
                GlState.drawTexture(label, x + (Assets.uncheckedIcon.getImageWidth() + 10) / 2.0F, y);
            }
        }
    }

    public void setChecked(boolean checked)
    {
        if (this.checked != checked) {
            this.checked = checked;
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ChangeListener l = (ChangeListener) it.next();
                l.changed(this);
            }
        }
    }
}
