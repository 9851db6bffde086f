/*
 * Leaves a trail of flame, spark and smoke particles behind a projectile. On each reset it
 * measures how far a point one speed-length behind the projectile has moved since the last call,
 * and adds a per-type amount per unit of that distance to three fractional counters. It then
 * spawns particles at random points along the step until each counter falls to zero or below. The
 * remainder carries over to the next call.
 */
package unnamed;

class TrailParticleEmitter extends ProjectileAction
{
	private float pendingFlames;
	private float pendingSparks;
	private float pendingSmoke;
	private Physics lastPosition;

	final ParticleListener listener;
	private final Gun owner;

	TrailParticleEmitter(ParticleListener listener, final Projectile projectile, Gun owner)
	{
		super(projectile);
		// The sample point sits one speed-length behind the projectile, opposite its rotation.
		// Starting lastPosition there means the first reset measures only real movement.
		lastPosition = new Physics(bullet).add(TrigUtil.polarToVector(bullet.getSpeed(), bullet.getRotation() + 180));
		this.listener = listener;
		this.owner = owner;
	}

	@Override
	public void onReset()
	{
		final Physics current = new Physics(bullet).add(TrigUtil.polarToVector(bullet.getSpeed(), bullet.getRotation() + 180));
		final float distance = current.distanceTo(lastPosition);
		final float angle = (float)TrigUtil.angleBetweenPoints(lastPosition, current);

		// Rates per unit of distance: flames 1/3, sparks 1/4, smoke 2/26. A step of 30 adds 10
		// flames, 7.5 sparks and about 2.3 smoke.
		pendingFlames += (10f / 30f) * distance;
		pendingSparks += (15f / 60f) * distance;
		pendingSmoke += (20f / 260f) * distance;

		// Loops while the counter is positive, so the last pass leaves it in (-1, 0]; that deficit
		// is taken from the next step's share.
		while(pendingFlames > 0)
		{
			final Physics point = Physics.lerp(current, lastPosition, FileUtil.random.nextFloat());
			// Square flames, 8 to 40 in size.
			final int size = 8 + FileUtil.random.nextInt(33);

			// Speed is the distance times 0.2 to 0.4, aimed backward (angle + 180) with up to 20
			// of spread either way.
			owner.getScene().thrustParticles.addParticle(new VelocityParticle(point.getX(), point.getY(), size, size, TrigUtil.polarToVector(distance * ((1 + FileUtil.random.nextFloat()) / 5f), angle + 180 + (FileUtil.random.nextFloat() * 2 - 1) * 20)));
			--pendingFlames;
		}

		while(pendingSparks > 0)
		{
			final Physics point = Physics.lerp(current, lastPosition, FileUtil.random.nextFloat());
			// Sparks move at the distance times 0.3 to 0.4, aimed backward with up to 40 of spread
			// either way.
			owner.getScene().thrustParticles.addParticle(new WanderingParticle(point.getX(), point.getY(), 16f, 4f, distance * ((3 + FileUtil.random.nextFloat()) / 10f), (int)(angle + 180 + (FileUtil.random.nextFloat() * 2 - 1) * 40), 45, 3));
			--pendingSparks;
		}

		while(pendingSmoke > 0)
		{
			final Physics point = Physics.lerp(current, lastPosition, FileUtil.random.nextFloat());
			// Smoke goes to its own particle list at a fixed speed of distance/3, with up to 10 of
			// spread either way.
			owner.getScene().smokeParticles.addParticle(new VelocityParticle(point.getX(), point.getY(), 64f, 64f, TrigUtil.polarToVector(distance * (10f / 30f), angle + 180 + (FileUtil.random.nextFloat() * 2 - 1) * 10)));
			--pendingSmoke;
		}

		// Kept for the next reset's distance.
		lastPosition = current;
	}
}
