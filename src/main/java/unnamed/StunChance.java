package unnamed;

public class StunChance extends ProjectileAction {

	/**
	 * Specifies the probability that a shot will stun.
	 */
	private final float chance;

	/**
	 * Minimum duration of the stun.
	 */
	private final float minDuration;

	/**
	 * Maximum duration of the stun.
	 */
	private final float maxDuration;

	/**
	 * Constructs a stun chance modifier for a bullet.
	 */
	public StunChance(Projectile bullet, float chance, float minDuration, float maxDuration) {
		super(bullet);
		this.chance = chance;
		this.minDuration = minDuration;
		this.maxDuration = maxDuration;
	}

	@Override
	public void onHit(Entity e, Physics p) {

        // Only solid Flammable entities with health left can be affected, and the chance roll
        // happens last.
        if (e instanceof Flammable && e.properties().solid() && ((Flammable) e).getHealth() > 0 && FileUtil.random.nextFloat() < chance) {
            float duration = minDuration + (maxDuration - minDuration) * FileUtil.random.nextFloat();

            // Spins up to 180 degrees either way, only if not already burning. This must be
            // checked before setOnFire below.
            if (e instanceof Zombie && !e.hasFireEffect()) {
                ((Zombie) e).setTurnAngle((FileUtil.random.nextFloat() - 0.5f) * 360);
            }

            e.setOnFire(duration);
        }
	}
}
