package unnamed;

/**
 * Pairs a zombie with the projectile that hit it and the position of the hit.
 */
public class WeaponSlot implements Event {
	private final Projectile owner;
	private final Zombie	 weapon;
	private final Positioned position;

	public WeaponSlot(Projectile owner, Zombie weapon, Positioned position) {
		this.owner = owner;
		this.weapon = weapon;
		this.position = position;
	}

	public Zombie getWeapon() {
		return weapon;
	}

	public Projectile getOwner() {
		return owner;
	}

}
