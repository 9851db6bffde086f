/*
 * Event that carries only the projectile it was created for.
 */
package unnamed;

/**
 * Holds an owner reference.
 */
public class OwnerRef implements Event {
	private final Projectile owner;

	public OwnerRef(Projectile owner) {
		this.owner = owner;
	}

	public Projectile getOwner() {
		return owner;
	}
}
