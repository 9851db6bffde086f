/*
 * Draws a texture stretched to the element's size and centred on its position, with optional
 * mirroring flags, and in greyscale through the shared shader while disabled. Constructors size it
 * either from the texture's fittedWidth and fittedHeight for a square box size or to an explicit
 * width and height.
 */
package unnamed;

public class ImageElement extends Element {
    protected Texture image;
    protected boolean flippedY;
    protected boolean flippedX;

    public ImageElement(Texture image) {
        // The box size is the larger image dimension: a 64 by 32 texture gives 64.
        this.setImageScaled(image, Math.max(image.getImageWidth(), image.getImageHeight()));
    }

    public ImageElement(Texture image, int size) {
        this.setImageScaled(image, size);
    }

    public ImageElement(Texture image, int width, int height) {
        this.setImage(image);
        // setImage does not resize, so the explicit size is kept whatever the texture's
        // dimensions.
        this.setSize(width, height);
    }

    public Texture getImage() {
        return this.image;
    }

    @Override
    public void render() {
        if (this.visible) {
            super.render();
            if (this.image != null) {
                int drawWidth;
                if (this.enabled) {
                    // The flip flags negate the width or height passed to the draw call.
                    drawWidth = this.flippedX ? -this.getWidth() : this.getWidth();
                    int drawHeight = this.flippedY ? -this.getHeight() : this.getHeight();
                    GlState.drawTextureCentered(this.image, this.getAbsoluteX(), this.getAbsoluteY(), drawWidth, drawHeight);
                } else {
                    // disabled images are drawn in greyscale
                    Assets.greyShader.bind();
                    drawWidth = this.flippedX ? -this.getWidth() : this.getWidth();
                    int drawHeight = this.flippedY ? -this.getHeight() : this.getHeight();
                    GlState.drawTextureCentered(this.image, this.getAbsoluteX(), this.getAbsoluteY(), drawWidth, drawHeight);
                    // Unbound straight away so that later draws are not greyed.
                    Assets.greyShader.unbind();
                }
            }

        }
    }

    public void setScaledSize(int size) {
        if (this.image != null) {
            // A null image gives a square.
            this.setSize((int)this.image.fittedWidth(size), (int)this.image.fittedHeight(size));
        } else {
            this.setSize(size, size);
        }

    }

    public void setImage(Texture image) {
        // Changes only the texture; the size stays as it was.
        this.image = image;
    }

    public void setImageScaled(Texture image, int size) {
        this.image = image;
        this.setScaledSize(size);
    }
}
