/*
 * Watches OwnerRef events and adds an IgniteAction to each announced projectile, but only when the
 * projectile's owner is the weapon given at construction.
 */
package unnamed;

class IgniteListener implements Listener {

	final IgniteEffect flame;
	private final Gun weapon;
	
	IgniteListener(IgniteEffect flame, Gun weapon) {
		this.flame = flame;
		this.weapon = weapon;
	}
	
	@Subscribe
	public void handle(OwnerRef event) {
		Projectile projectile = event.getOwner();
		
		if (projectile.getOwner() == weapon) {
			projectile.addModifier(new IgniteAction(this, projectile));
		}
	}
}
