package unnamed;

/**
 * Holds an owner reference.
 */
public class OwnerRef implements Owned {
	private final Projectile owner;

	public OwnerRef(Projectile owner) {
		this.owner = owner;
	}

	public Projectile getOwner() {
		return owner;
	}
}
