/*
 * Holds the value and drag logic shared by both orientations. value stays between 0 and maxValue,
 * and knobPos is the knob's pixel offset from the start of the track, between 0 and length.
 * Subclasses set length and pass in mouse positions measured from the slider's centre.
 */
package unnamed;

public abstract class Slider extends Element implements Interactive {
    protected int value;
    protected int knobPos;
    protected int length;
    protected final Texture knob;
    protected final Texture endCap;
    protected final Texture track;
    protected int maxValue;

    private float dragOffset;

    protected Slider(int maxValue) {
        this.knob = Assets.sliderIcon;
        this.endCap = Assets.sliderArrowIcon;
        this.track = Assets.sliderBarIcon;
        this.maxValue = maxValue;
    }

    public void dragBy(float cursor) {
        // Example: length 100, maxValue 4 and cur 10 give (10+50)/100*4 = 2.4, so value becomes 2;
        // the knob follows the cursor freely and snaps to the value on release.
        float cur = cursor + dragOffset;
        setValue(Math.round((cur + length / 2.0f) / length * maxValue));
        knobPos = MathUtil.clamp(Math.round(cur + length / 2.0f), 0, length);
    }

    @Override
    public void release() {
        updateKnobPosition();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getValue() {
        return value;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
        updateKnobPosition();
    }

    public void setValue(int value) {
        value = MathUtil.clamp(value, 0, maxValue);
        if (this.value != value) {
            this.value = value;
            updateKnobPosition();
        }
    }

    protected void dragTo(float pos) {
        pos += length / 2.0f;

        // A click more than 5 pixels past either end steps by 1, and a click beside the knob pages
        // by a twentieth of the range, rounded up. A click on the knob starts a drag and remembers
        // the cursor's offset from the knob. Each step snaps the knob explicitly, because setValue
        // skips that when the clamped value is unchanged.
        if (pos < -5) {
            setValue(value - 1);
            updateKnobPosition();
        } else if (pos > length + 5) {
            setValue(value + 1);
            updateKnobPosition();
        } else if (pos < knobPos - knob.getImageWidth() / 2) {
            setValue(value - MathUtil.ceilToInt(maxValue / 20.0f));
            updateKnobPosition();
        } else if (pos > knobPos + knob.getImageWidth() / 2) {
            setValue(value + MathUtil.ceilToInt(maxValue / 20.0f));
            updateKnobPosition();
        } else {
            dragOffset = knobPos - pos;
            getClickTarget().setTarget(this);
        }
    }

    protected void updateKnobPosition() {
        // When maxValue is 0 this computes 0f/0f, which is NaN, and Math.round turns NaN into 0.
        knobPos = Math.round(length * ((float) value / (float) maxValue));
    }
}
