package unnamed;

/**
 * Collision effect that pushes any zombie it hits, using the projectile's current angle and
 * the stored count.
 */
public class BlastEffect extends ProjectileAction {
	private final int count;

	public BlastEffect(Projectile system, int count) {
		super(system);

		this.count = count;
	}

	@Override
	public void onHit(Entity entity, Physics hit) {
		if (entity instanceof Zombie) {
			((Zombie) entity).addPush(bullet.getRotation(), count);
		}
	}
}
