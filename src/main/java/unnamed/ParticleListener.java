/*
 * On OwnerRef events, attaches a TrailParticleEmitter to each projectile whose owner is this
 * listener's gun.
 */
package unnamed;

class ParticleListener implements Listener
{
	final ParticleListenerFactory factory;
	private final Gun gun;

	ParticleListener(final ParticleListenerFactory factory, Gun gun)
	{
		this.factory = factory;
		this.gun = gun;
	}

	@Subscribe
	public void onOwnerRef(final OwnerRef event)
	{
		final Projectile projectile = event.getOwner();
		if(projectile.getOwner() == gun)
			projectile.addModifier(new TrailParticleEmitter(this, projectile, gun));
	}
}
