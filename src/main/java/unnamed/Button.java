/*
 * Shows a label on a nine-patch skin that switches to the pressed skin for 200 ms after each
 * click. onClick records the time, and update, run every frame, picks the skin from that time.
 */
package unnamed;

public class Button extends Label {
    private long lastPressTime;
    protected NinePatch normalSkin;
    protected NinePatch pressedSkin;

    public Button() {
        this.normalSkin = Assets.buttonSkin;
        this.pressedSkin = Assets.buttonDownSkin;
        super.setBackground(normalSkin);
    }

    public Button(String label) {
        this();
        setText(label);
        sizeToText();
    }

    public Button(String label, int width, int height, Runnable action) {
        this();
        setText(label);
        setSize(width, height);
        setClickAction(action);
    }

    public Button(String label, Runnable action) {
        this(label);
        setClickAction(action);
    }

    @Override
    public void update() {
        super.update();
        // The check runs every frame, so a click at t=1000 shows pressedSkin until t=1199.
        super.setBackground((System.currentTimeMillis() < lastPressTime + 200L) ? pressedSkin : normalSkin);
    }

    @Override
    public boolean onClick(int mouseX, int mouseY) {
        lastPressTime = System.currentTimeMillis();
        super.onClick(mouseX, mouseY);
        return true;
    }

    @Override
    public Element setBackground(NinePatch stretch) {
        // Blocks outside skin changes, so the class sets its background only through super.
        throw new UnsupportedOperationException();
    }
}
