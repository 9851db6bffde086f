/*
 * Supplies turret targets by making five random picks from the entities the world returns for its
 * owner's camera bounds and returning the first zombie found, or null.
 */
package unnamed;

import java.util.List;

public class EnemyTargetSupplier implements TargetSupplier {
	
	private final World world;

	public EnemyTargetSupplier(World world) {
		this.world = world;
	}
	
	public Zombie pickTarget() {
		List entities = this.world.query(this.world.owner().getCamera().getBounds());
		// The counter is decremented before each check, so the loop tries five times; five
		// non-zombie picks return null even when zombies are in view.
		int attempts = 5;
		while (--attempts >= 0) {
			Entity entity = (Entity) FileUtil.pickRandom(entities);
			if (entity instanceof Zombie) return ((Zombie) entity);
		}
		return null;
	}

	@Override
	public Object get() {
		return pickTarget();
	}
}
