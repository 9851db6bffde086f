package unnamed;

/**
 * Removes the projectile after a number of ticks.
 */
public class LifetimeEffect extends ProjectileAction {
	private int remainingTicks;

	public LifetimeEffect(Projectile system, int lifetime) {
		super(system);

		this.remainingTicks = lifetime;
	}

	@Override
	public void onReset() {
		remainingTicks--;
		if (remainingTicks <= 0) {
			bullet.finish();
		}
	}
}
