/*
 * Counts hits down from the given count and finishes the projectile once none remain, so a count
 * of 0 or 1 finishes it on the first hit.
 */
package unnamed;

public class CollisionCountdownEffect extends ProjectileAction {
	private int remaining;

	public CollisionCountdownEffect(Projectile system, int count) {
		super(system);

		this.remaining = count;
	}

	@Override
	public void onHit(Entity entity, Physics hit) {
		remaining--;
		if (remaining <= 0) {
			bullet.finish();
		}
	}
}
