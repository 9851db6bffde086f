/*
 * Fixed catalogue of eight zombie looks, each pairing a sprite with a body hitmap and a
 * critical-area hitmap, all loaded through Resources when the enum is first initialized. Zombie
 * takes its image and size from the sprite, passes the hitmap to Entity, and uses the critical
 * hitmap in canSee for headshot checks.
 */
package unnamed;

public enum ZombieType {
    /**
     * Textures and hitmaps are fetched in these constant initializers, once per variant, and
     * shared by every zombie of that type.
     */
    ZOMBIE_01(Resources.getTexture("monsters/zombie_01"),
             Resources.getHitmap("monsters/zombie_01-hitmap-16x16"),
             Resources.getHitmap("monsters/zombie_01-hitmap_crit_16x16")),
    ZOMBIE_02(Resources.getTexture("monsters/zombie_02"),
            Resources.getHitmap("monsters/zombie_02-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_02-hitmap_crit_16x16")),
    ZOMBIE_03(Resources.getTexture("monsters/zombie_03"),
            Resources.getHitmap("monsters/zombie_03-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_03-hitmap_crit_16x16")),
    ZOMBIE_04(Resources.getTexture("monsters/zombie_04"),
            Resources.getHitmap("monsters/zombie_04-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_04-hitmap_crit_16x16")),
    ZOMBIE_05(Resources.getTexture("monsters/zombie_05"),
            Resources.getHitmap("monsters/zombie_05-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_05-hitmap_crit_16x16")),
    ZOMBIE_06(Resources.getTexture("monsters/zombie_06"),
            Resources.getHitmap("monsters/zombie_06-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_06-hitmap_crit_16x16")),
    ZOMBIE_07(Resources.getTexture("monsters/zombie_07"),
            Resources.getHitmap("monsters/zombie_07-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_07-hitmap_crit_16x16")),
    ZOMBIE_08(Resources.getTexture("monsters/zombie_08"),
            Resources.getHitmap("monsters/zombie_08-hitmap-16x16"),
            Resources.getHitmap("monsters/zombie_08-hitmap_crit_16x16"));

    // Attributes

    private final Texture sprite;

    /**
     * Zombie hands this to the Entity constructor alongside the sprite.
     */
    private final Grid2 hitmap;
    /**
     * Zombie.canSee checks this at a hit point. PenetrationModifier scores a headshot only when
     * that check passes and its chance roll succeeds.
     */
    private final Grid2 critHitmap;

    // Constructors

    ZombieType(final Texture sprite, final Grid2 hitmap, final Grid2 critHitmap) {
        this.sprite = sprite;
        this.hitmap = hitmap;
        this.critHitmap = critHitmap;
    }

    // Accessors and mutators

    public Grid2 getCritHitmap() {
        return this.critHitmap;
    }

    public Grid2 getHitmap() {
        return this.hitmap;
    }

    public Texture getSprite() {
        return this.sprite;
    }
}
