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
	public void tick() {
		// The last argument is passed to ignite as 70 on every tick.
		projectile.getWeapon().getWorld().ignite(projectile.getWeapon(), projectile.getX(), projectile.getY(), 70);
	}

}
