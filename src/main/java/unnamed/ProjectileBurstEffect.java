package unnamed;

/**
 * Spawns short-lived particle projectiles in a circle on spawn.
 */
public class ProjectileBurstEffect extends ProjectileAction {
	private final Ballistics particleType = Ballistics.DEFAULT;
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
	public void onSpawn() {
		int startangle = FileUtil.random.nextInt(360);
		ProjectileSystem projectileSystem =
				projectile.getSystem().getGame().getProjectileManager();

		for (int i = 0; i < count; ++i) {
			Projectile particle =
					new Projectile(
						projectile.getOwner(), particleType.getTexture(),
						projectile.getX(), projectile.getY(), particleType.getSpeed(),
						particleType.getDrag(),
						startangle + 360f / count * i + FileUtil.random.nextFloat() * 20f
								- 10
					);

			particle.addEffect(
				new LifetimeEffect(
					particle,
					minLifetime + FileUtil.random.nextInt(maxLifetime - minLifetime + 1)
				)
			);
			particle.addEffect(new MovementEffect(particle, speed));
			particle.addEffect(new ParticleEmitterEffect(particle, fadeTicks, 0, spread));
			particle.addEffect(new BlastEffect(particle, damage));
			particle.addEffect(new GravityEffect(particle, gravity, 0.001f, 0.1f));

			projectileSystem.addProjectile(particle);
		}
	}
}
