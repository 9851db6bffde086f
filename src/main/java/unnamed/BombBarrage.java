/*
 * Timeline that flies a rotated jet sprite in a straight line across the scene and attaches an
 * enemy spawner to the run. The two shorter constructors chain into the last one, supplying the
 * jet texture and then the horizontal start and end points.
 */
package unnamed;

class BombBarrage extends SpriteTimeline {
    final Texture[] bombFrames = {Resources.getTexture("img/ammo/bomb/00"), Resources.getTexture("img/ammo/bomb/01"), Resources.getTexture("img/ammo/bomb/02"),
            Resources.getTexture("img/ammo/bomb/03"), Resources.getTexture("img/ammo/bomb/04")};
    final RescueLogic owner;

    BombBarrage(final RescueLogic owner, final float startY, final float targetY) {
        this(owner, Resources.getTexture("img/f-22-blurred"), startY, targetY);
    }

    private BombBarrage(final RescueLogic owner, final Texture texture, final float startY, final float targetY) {
        // Starts half a texture width left of x 0 and ends half a width past x 2560, so the sprite
        // starts and ends fully outside that span.
        this(owner, texture, -texture.getImageWidth() / 2, startY, 2560 + texture.getImageWidth() / 2, targetY);

    }

    private BombBarrage(final RescueLogic owner, final Texture texture, final float x0, final float y0, final float x1, final float y1) {
        // Length is the path distance over 60, truncated; e.g. a 3000-unit run gives 50.
        super((int) (Physics.distance(x0, y0, x1, y1) / 60.0F), Sprites.createRotatedSprite(texture, (float) TrigUtil.angleBetween(x1, y1, x0, y0)));
        this.owner = owner;
        add(Tweens.moveTo((RotatedSprite) sprite, x0, y0, x1, y1));
        add(new EnemySpawner(this));
    }
}
