/*
 * Reacts to an EntityPlacedEvent for its own gun by spraying two fans of particles from the gun's
 * position around its holder's angle.
 */
package unnamed;

class SmokeEffectListener implements Listener {
	final SmokeEffect effect;
	private final Gun shooter;
	
	SmokeEffectListener(SmokeEffect effect, Gun shooter) {
		this.effect = effect;
		this.shooter = shooter;
	}

	@Subscribe
	public void onShoot(EntityPlacedEvent event) {
		// Only events whose entity is this listener's gun produce particles.
		if (event.entity() != shooter) return;
		// Offsets of -15, -12 and so on up to 15 give 11 directions. Each direction gets one
		// 64-size smoke particle with speed from 3 up to below 13, and one 32-size thrust particle
		// with speed from 3 up to below 11.
		for (int i = -15; i <= 15; i += 3) {
			shooter.getScene().smokeParticles.addParticle(new VelocityParticle(
					shooter.getX(), shooter.getY(), 64, 64, TrigUtil.polarToVector(3 + FileUtil.random.nextFloat() * 10, shooter.getHolder().getAngle() + i)
			));
			shooter.getScene().thrustParticles.addParticle(new VelocityParticle(
					shooter.getX(), shooter.getY(), 32, 32, TrigUtil.polarToVector(3 + FileUtil.random.nextFloat() * 8, shooter.getHolder().getAngle() + i)
			));
		}
	}
}
