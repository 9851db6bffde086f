/*
 * Shows a single-line or wrapped text layout from a TextRenderer, tinted with a colour (grey when
 * disabled) and placed inside its box by textAlignment. Constructors set the font first because
 * setText and setWrappedText build the layout with the current font; calling setFont later does
 * not rebuild existing text. sizeToText then sizes the box to the layout, adding 10 px per side
 * only if a background is set at that moment.
 */
package unnamed;

import com.google.common.base.Preconditions;

import org.lwjgl.util.ReadableColor;

public class Label extends Element {
    private TextRenderer font;
    protected FontTexture textObject;
    private int textYOffset;
    protected Anchor textAlignment;
    protected ReadableColor textColor;

    public Label() {
        this.font = Assets.sansFont;
        this.textAlignment = Anchor.CENTER;
        this.textColor = ReadableColor.WHITE;
    }

    public Label(String text) {
        this();
        this.setText(text);
        this.sizeToText();
    }

    public Label(String text, TextRenderer font) {
        this();
        this.setFont(font);
        this.setText(text);
        this.sizeToText();
    }

    public Label(String text, TextRenderer font, int maxWidth) {
        this();
        this.setFont(font);
        this.setWrappedText(text, maxWidth);
        this.sizeToText();
    }

    public Label(String text, int maxWidth) {
        this();
        this.setWrappedText(text, maxWidth);
        this.sizeToText();
    }

    public Label sizeToText() {
        return this.sizeToTextPadded(this.hasBackground() ? 10 : 0);
    }

    public Label sizeToTextPadded(int padding) {
        // For example, an 80 by 16 layout with padding 10 gives 100 by 36; a null layout gives
        // just the padding.
        this.setSize((this.textObject != null ? this.textObject.getImageWidth() : 0) + padding * 2, (this.textObject != null ? this.textObject.getImageHeight() : 0) + padding * 2);
        return this;
    }

    @Override
    public void render() {
        if (this.visible) {
            super.render();
            if (this.textObject != null) {
                GlState.setColor(this.enabled ? this.textColor : ReadableColor.GREY);
                GlState.setNormalBlend();
                // Alignment scales half the spare space: in a 100-wide label, 80-wide text with dx
                // -1 is drawn at absX - 10, then textYOffset lifts short text.
                GlState.drawTexture(this.textObject, this.getAbsoluteX() + (float)(this.getWidth() - this.textObject.getImageWidth()) / 2.0F * this.textAlignment.getDx(), this.getAbsoluteY() + (float)(this.getHeight() - this.textObject.getImageHeight()) / 2.0F * this.textAlignment.getDy() - (float)this.textYOffset);
            }

        }
    }

    public Label setFont(TextRenderer font) {
        this.font = Preconditions.checkNotNull(font, "Font can't be null");
        return this;
    }

    public Label setText(String text) {
        // Null text clears the layout but leaves the previous textYOffset.
        this.setTextObject(text != null ? this.font.getLayout(text) : null);
        return this;
    }

    public Label setWrappedText(String text, int maxWidth) {
        this.setTextObject(this.font.getWrappedLayout(Preconditions.checkNotNull(text, "Text can't be null"), maxWidth));
        return this;
    }

    public Label setTextAlignment(Anchor alignment) {
        this.textAlignment = Preconditions.checkNotNull(alignment, "Alignment can't be null");
        return this;
    }

    public Label setTextColor(ReadableColor color) {
        this.textColor = Preconditions.checkNotNull(color, "Text color can't be null");
        return this;
    }

    @Override
    public String toString() {
        return this.getClass().getName() + " [\"" + this.textObject.getName() + "\"]";
    }

    private void setTextObject(FontTexture text) {
        this.textObject = text;
        // A line height of 20 and an image height of 12 give an offset of 4; taller wrapped text
        // gets 0.
        if (text != null) {
            // centers text that is shorter than a full line
            this.textYOffset = this.font.getLineHeight() > text.getImageHeight() ? (this.font.getLineHeight() - text.getImageHeight()) / 2 : 0;
        }

    }
}
