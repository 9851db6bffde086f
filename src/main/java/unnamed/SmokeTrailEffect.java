/*
 * Emits a rocket trail around the bullet on each onReset call. It adds occasional smoke, two
 * exhaust puffs, an occasional wandering thrust particle, and at most one ash decal per effect.
 */
package unnamed;

class SmokeTrailEffect extends ProjectileAction {
	// Whether the ash decal has already been placed
	private boolean spawned = false;

	final BattleScene battleScene;

	SmokeTrailEffect(final BattleScene battleScene, final Projectile projectile) {
		super(projectile);
		this.battleScene = battleScene;
	}

	@Override
	public void onReset() {
		// About 40% of calls add smoke up to 20 units off the bullet on each axis, moving at speed
		// 1 to 4 in a random direction.
		if (FileUtil.random.nextFloat() < 0.4f) {
			battleScene.smokeParticles.addParticle(
					new VelocityParticle(bullet.getX() + 40 * (FileUtil.random.nextFloat() - 0.5f),
							bullet.getY() + 40 * (FileUtil.random.nextFloat() - 0.5f),
							64, 64, TrigUtil.polarToVector(3 * FileUtil.random.nextFloat() + 1, 360 * FileUtil.random.nextFloat())));
		}
		// Exhaust and fire particles
		for (int i = 0; i < 2; i++) {
			// The size ranges from 16 to 48, since nextInt(33) yields 0 to 32.
			final int size = 16 + FileUtil.random.nextInt(33);
			battleScene.thrustParticles.addParticle(
					new VelocityParticle(bullet.getX() + 40 * (FileUtil.random.nextFloat() - 0.5f),
							bullet.getY() + 40 * (FileUtil.random.nextFloat() - 0.5f),
							size, size, TrigUtil.polarToVector(3 * FileUtil.random.nextFloat() + 1, 360 * FileUtil.random.nextFloat())));
		}
		if (FileUtil.random.nextFloat() < 0.4f) {
			battleScene.thrustParticles.addParticle(
					new WanderingParticle(bullet.getX(), bullet.getY(), 16, 4,
							4 * FileUtil.random.nextFloat() + 1, FileUtil.random.nextInt(360), 90, 3));
		}
		// Each call has a 1% chance of dropping the decal, and the spawned flag blocks any second
		// one. The decal lasts 8 to 12 seconds; for 10 seconds the arguments are 600 ticks and 480
		// ticks.
		if (!spawned && FileUtil.random.nextFloat() < 0.01) {
			final int seconds = 8 + FileUtil.random.nextInt(5);
			final int timeLeft = 60 * seconds;
			// Leave an ash decal on the ground.
			battleScene.groundEffects.enqueue(
					Timelines.fadeIn(timeLeft, Sprites.createRotatedSprite(battleScene.ashTextures.get(),
							bullet.getX(), bullet.getY(), 96, FileUtil.random.nextInt(360)), 60 * (seconds - 2)));
			spawned = true;
		}
	}
}
