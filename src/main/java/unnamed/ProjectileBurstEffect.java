/*
 * Bursts a projectile into fragments when it finishes. The fragments are spread evenly around a
 * random starting angle, and each gets its own lifetime, movement, penetration, push and bleed
 * actions before it is added to the scene's projectile system.
 */
package unnamed;

/**
 * Spawns short-lived fragment projectiles in a circle when the projectile finishes.
 */
public class ProjectileBurstEffect extends ProjectileAction {
	/**
	 * Every fragment uses the BULLET sprite and size, whatever the parent projectile looks like.
	 */
	private final Ballistics particleType = Ballistics.BULLET;
	private final int count;
	private final int minLifetime;
	private final int maxLifetime;
	private final int damage;
	private final int knockback;
	private final float speed;
	private final float bleedChance;
	private final float critChance;

	public ProjectileBurstEffect(
		Projectile projectile, int count, int minLifetime, int maxLifetime,
		int damage, int knockback, float speed, float bleedChance,
		float critChance
	) {
		super(projectile);
		this.count = count;
		this.minLifetime = minLifetime;
		this.maxLifetime = maxLifetime;
		this.damage = damage;
		this.knockback = knockback;
		this.speed = speed;
		this.bleedChance = bleedChance;
		this.critChance = critChance;
	}

	@Override
	public void onFinish() {
		int startangle = FileUtil.random.nextInt(360);
		ProjectileSystem projectileSystem =
				bullet.getOwner().getScene().getProjectileManager();

		// A count of 0 creates no fragments and never evaluates the division by count.
		for (int i = 0; i < count; ++i) {
			Projectile particle =
					new Projectile(
						bullet.getGroup(), particleType.getSprite(),
						bullet.getX(), bullet.getY(), particleType.getWidth(),
						particleType.getHeight(),
						startangle + 360f / count * i + FileUtil.random.nextFloat() * 20f
								- 10
					);

			particle.addModifier(
				new LifetimeEffect(
					particle,
					minLifetime + FileUtil.random.nextInt(maxLifetime - minLifetime + 1)
				)
			);
			particle.addModifier(new MovementEffect(particle, speed));
			particle.addModifier(new PenetrationModifier(particle, damage, 0, critChance));
			particle.addModifier(new BlastEffect(particle, knockback));
			particle.addModifier(new BleedChance(particle, bleedChance, 0.001f, 0.1f));

			projectileSystem.addProjectile(particle);
		}
	}
}
