package unnamed;

/**
 * Spawns short-lived fragment projectiles in a circle when the projectile finishes.
 */
public class ProjectileBurstEffect extends ProjectileAction {
	private final Ballistics particleType = Ballistics.BULLET;
	private final int count;
	private final int minLifetime;
	private final int maxLifetime;
	private final int fadeTicks;
	private final int damage;
	private final float speed;
	private final float gravity;
	private final float spread;

	public ProjectileBurstEffect(
		Projectile projectile, int particleCount, int minLifetime, int maxLifetime,
		int particleFadeTime, int damage, float decayingSpeed, float gravity,
		float particleSpread
	) {
		super(projectile);
		this.count = particleCount;
		this.minLifetime = minLifetime;
		this.maxLifetime = maxLifetime;
		this.fadeTicks = particleFadeTime;
		this.damage = damage;
		this.speed = decayingSpeed;
		this.gravity = gravity;
		this.spread = particleSpread;
	}

	@Override
	public void onFinish() {
		int startangle = FileUtil.random.nextInt(360);
		ProjectileSystem projectileSystem =
				bullet.getOwner().getWorld().getProjectileManager();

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
			particle.addModifier(new PenetrationModifier(particle, fadeTicks, 0, spread));
			particle.addModifier(new BlastEffect(particle, damage));
			particle.addModifier(new BleedChance(particle, gravity, 0.001f, 0.1f));

			projectileSystem.addProjectile(particle);
		}
	}
}
