package unnamed;

/**
 * Pairs an Ignitable weapon with the projectile that owns it and a fixed position.
 */
public class WeaponSlot implements Owned {
	private final Projectile owner;
	private final Ignitable	 weapon;
	private final Positioned position;

	public WeaponSlot(Projectile owner, Ignitable weapon, Positioned position) {
		this.owner = owner;
		this.weapon = weapon;
		this.position = position;
	}

	public Ignitable getWeapon() {
		return weapon;
	}

	public Projectile getOwner() {
		return owner;
	}

}
