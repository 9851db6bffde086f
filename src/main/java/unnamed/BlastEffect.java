package unnamed;

/**
 * Collision effect that ignites any Ignitable it hits, using the projectile's current angle and
 * the stored count.
 */
public class BlastEffect extends ProjectileAction {
	private final int count;

	public BlastEffect(Projectile system, int count) {
		super(system);

		this.count = count;
	}

	@Override
	public void onCollide(Entity entity, Physics hit) {
		if (entity instanceof Ignitable) {
			((Ignitable) entity).ignite(projectile.getAngle(), count);
		}
	}
}
