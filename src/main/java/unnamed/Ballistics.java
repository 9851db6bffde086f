package unnamed;

/**
 * Immutable size and texture description for a projectile type.
 */
public class Ballistics {

    /**
     * NONE has a null sprite and zero size; a Projectile built from it gets a null texture.
     */
    public static final Ballistics NONE = new Ballistics(null, 0, 0);

    /**
     * Texture size 106 by 4 pixels.
     */
    public static final Ballistics BULLET = new Ballistics(Resources.getTexture("img/ammo/bullet"), 106, 4);

    private final Texture sprite;

    private final float width;

    private final float height;

    /**
     * Constructs a ballistic type.
     *
     * @param spr the sprite to use
     * @param w   the width in pixels
     * @param h   the height in pixels
     */
    public Ballistics(Texture spr, float w, float h) {
        this.sprite = spr;
        this.width = w;
        this.height = h;
    }

    /**
     * Retrieves the height of this projectile in pixels.
     *
     * @return the projectile height
     */
    public float getHeight() {
        return height;
    }

    /**
     * Retrieves the sprite which represents this projectile.
     *
     * @return the sprite
     */
    public Texture getSprite() {
        return sprite;
    }

    /**
     * Retrieves the width of this projectile in pixels.
     *
     * @return the projectile width
     */
    public float getWidth() {
        return width;
    }
}
