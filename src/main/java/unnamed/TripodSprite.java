/*
 * Pairs a turret base texture with a draw offset, with a shared tripod instance loaded when the
 * class initializes.
 */
package unnamed;

public class TripodSprite {
    public static final TripodSprite TRIPOD;
    private final Texture sprite;
    private final Offset offset;

    public TripodSprite(final Texture sprite, final Offset offset) {
        this.sprite = sprite;
        this.offset = offset;
    }

    public void draw(final float x, final float y) {
        GlState.drawTexture(this.sprite, x + this.offset.x, y + this.offset.y);
    }

    static {
        // Loaded at class initialization; the offset draws the texture 20 units along y from the
        // given point.
        TRIPOD = new TripodSprite(Resources.getTexture("img/turrets/tripod"), new Offset(0, 20));
    }
}
