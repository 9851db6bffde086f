package unnamed;

/**
 * Ignites the world at the projectile's position on every tick.
 */
class IgniteAction extends ProjectileAction {
	
	final IgniteListener listener;
	
	IgniteAction(IgniteListener listener, Projectile projectile) {
		super(projectile);
		this.listener = listener;
	}
	
	@Override
	public void onReset() {
		// A burning spot lasting 70 ticks is left at the projectile on every tick.
		bullet.getOwner().getScene().launchProjectile(bullet.getOwner(), bullet.getX(), bullet.getY(), 70);
	}

}
