/*
 * Pairs a horizontal slider over the indices 0 to choices-1 with a label that shows the formatted
 * value at the current index. Subclasses map values to indices and back through indexOf and
 * valueAt. Each update compares the slider position with the last index seen. When they differ, it
 * refreshes the label, notifies every listener in the list and records the new index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ChoiceSlider extends ElementGroup implements ValueProvider {
    private final Label label;
    private final HorizontalSlider slider;
    private ValueFormatter formatter = Formatters.defaultFormatter();
    private final List listeners = new ArrayList(0);
    /**
     * Starts at -1 so the first update always runs: it replaces the "loading" text and fires the
     * listeners.
     */
    private int lastIndex = -1;

    protected ChoiceSlider(int choices) {
        this(new Label("loading").sizeToText(), new HorizontalSlider(choices - 1));

        // Java requires this(...) to come first, so the slider already exists by the time zero
        // choices are rejected here.
        if (choices < 1) {
            throw new IllegalArgumentException("Slider has no values");
        }
    }

    private ChoiceSlider(Label label, HorizontalSlider slider) {
        super(label, slider);

        this.label = label;
        this.slider = slider;

        // Stacks the two children with a 10-pixel gap; for example, a slider of height 10 and a
        // label of height 20 give height 40, label posY 10 and slider posY -10.
        super.setHeight(slider.getHeight() + 10 + label.getHeight());
        super.setWidth(slider.getWidth());

        label.setPosY(getHeight() / 2 - label.getHeight() / 2);
        slider.setPosY(-getHeight() / 2 + slider.getHeight());
    }

    @Override
    public void update() {
        super.update();

        if (slider.getValue() != lastIndex) {
            setIndex(slider.getValue());

            for (ChangeListener l : (Iterable<ChangeListener>) listeners) {
                l.changed(this);
            }

            lastIndex = slider.getValue();
        }
    }

    public Object get() {
        return valueAt(slider.getValue());
    }

    @Override
    public Element setHeight(int height) {
        throw new UnsupportedOperationException();
    }

    public void setIndex(int index) {
        if (index < 0 || index > slider.getMaxValue()) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds [0, " + slider.getMaxValue() + "]");
        }
        slider.setValue(index);
        label.setText(formatter.format(valueAt(index)));
    }

    public void setValue(Object value) {
        setIndex(indexOf(value));
    }

    @Override
    public Element setWidth(int width) {
        slider.setWidth(width);
        return super.setWidth(width);
    }

    protected abstract int indexOf(Object value);

    protected abstract Object valueAt(int index);
}
