/*
 * Lays a Slider out along the x axis: the track runs between two end caps with 10 pixels of
 * padding, and the knob moves from the track's left end. Height stays fixed at 10, and mouse x is
 * measured from the slider's centre.
 */
package unnamed;

public final class HorizontalSlider extends Slider {
    public HorizontalSlider(int maxValue) {
        super(maxValue);
        super.setHeight(10);
        setWidth(200);
    }

    @Override
    public void moveBy(int mouseX, int mouseY) {
        dragBy(mouseX - getAbsoluteX());
    }

    @Override
    public boolean onClick(int mouseX, int mouseY) {
        dragTo(mouseX - getAbsoluteX());
        super.onClick(mouseX, mouseY);
        return true;
    }

    @Override
    public void render() {
        if (!visible) return;

        super.render();

        final int x = Math.round(getAbsoluteX());
        final int y = Math.round(getAbsoluteY());

        // The left cap is drawn with a negative width, which mirrors the right cap's image.
        GlState.drawTextureCentered(endCap, x - getWidth() / 2 + endCap.getImageWidth() / 2 + 10, y, -endCap.getImageWidth(), endCap.getImageHeight());
        GlState.drawTexture(endCap, x + getWidth() / 2 - endCap.getImageWidth() / 2 - 10, y);
        GlState.drawTextureCentered(track, x, y, length, track.getImageHeight());
        GlState.drawTexture(knob, x - length / 2 + knobPos, y);
    }

    @Override
    public Element setHeight(int height) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void markBackgroundDirty() {
        super.markBackgroundDirty();
        // Usable travel; for example, width 200 with a 16-pixel knob and 8-pixel caps gives
        // 200-16-16-20 = 148 pixels.
        length = getWidth() - knob.getImageWidth() - endCap.getImageWidth() * 2 - 20;
        updateKnobPosition();
    }
}
