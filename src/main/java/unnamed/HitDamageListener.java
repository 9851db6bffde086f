/*
 * Attaches a LifetimeEffect to each projectile whose owner is this listener's gun, sized so the
 * projectile's life scales with its distance to the gun's aim point.
 */
package unnamed;

class HitDamageListener implements Listener
{
	final HitDamageListenerFactory factory;
	private final Gun gun;

	HitDamageListener(final HitDamageListenerFactory factory, final Gun gun)
	{
		this.factory = factory;
		this.gun = gun;
	}

	@Subscribe
	public void onOwnerRef(final OwnerRef event)
	{
		final Projectile projectile = event.getOwner();
		if(projectile.getOwner() == gun)
		{
			// The distance to the aim point is divided by the ammo speed and rounded, then scaled
			// by a random 0.9 to 1.1 and truncated. For example, distance 300 at speed 10 gives
			// 30, and a factor of 0.95 gives 28.
			final int lifetime = (int)(Math.round(Physics.distance(projectile.getX(), projectile.getY(), gun.getAimPoint()) / gun.getStats().getValue(AmmoStat.SPEED)) * (0.9f + FileUtil.random.nextFloat() * 0.2f));
			projectile.addModifier(new LifetimeEffect(projectile, lifetime));
		}
	}
}
