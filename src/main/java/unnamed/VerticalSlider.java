/*
 * Mirrors HorizontalSlider on the y axis: width stays fixed at 10, height sets the track length
 * and mouse y is measured from the centre. Textures are drawn rotated 90 degrees, and the knob's y
 * grows as the value rises.
 */
package unnamed;

public final class VerticalSlider extends Slider {
    public VerticalSlider(int maxValue) {
        super(maxValue);
        setHeight(200);
        super.setWidth(10);
    }

    @Override
    public void moveBy(int mouseX, int mouseY) {
        dragBy(mouseY - getAbsoluteY());
    }

    @Override
    public boolean onClick(int mouseX, int mouseY) {
        dragTo(mouseY - getAbsoluteY());
        super.onClick(mouseX, mouseY);
        return true;
    }

    @Override
    public void render() {
        if (!visible) return;

        super.render();

        int x = Math.round(getAbsoluteX());
        int y = Math.round(getAbsoluteY());

        GlState.drawRotatedTexture(endCap, x, y - getHeight() / 2 + endCap.getImageWidth() / 2 + 10, -endCap.getImageWidth(), endCap.getImageHeight(), 90);
        GlState.drawTexture(endCap, x, y + getHeight() / 2 - endCap.getImageWidth() / 2 - 10, 90);
        GlState.drawRotatedTexture(track, x, y, length, track.getImageHeight(), 90);
        GlState.drawTexture(knob, x, y - length / 2 + knobPos, 90);
    }

    @Override
    public Element setWidth(int width) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void markBackgroundDirty() {
        super.markBackgroundDirty();
        // Uses image widths because the textures are drawn rotated; for example, height 200 with a
        // 16-pixel knob and 8-pixel caps leaves 148 pixels of travel.
        length = getHeight() - knob.getImageWidth() - endCap.getImageWidth() * 2 - 20;
        updateKnobPosition();
    }
}
