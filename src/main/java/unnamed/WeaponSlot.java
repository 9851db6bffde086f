package unnamed;

/**
 * Pairs a zombie with the projectile that hit it and the position of the hit.
 */
public class WeaponSlot implements Event {
	private final Projectile projectile;
	private final Zombie	 zombie;
	private final Positioned position;

	public WeaponSlot(Projectile projectile, Zombie zombie, Positioned position) {
		this.projectile = projectile;
		this.zombie = zombie;
		this.position = position;
	}

	public Zombie getZombie() {
		return zombie;
	}

	public Projectile getProjectile() {
		return projectile;
	}

}
