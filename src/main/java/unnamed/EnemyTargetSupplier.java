package unnamed;

import java.util.List;

public class EnemyTargetSupplier implements TargetSupplier {
	
	private final World world;

	public EnemyTargetSupplier(World world) {
		this.world = world;
	}
	
	/**
	 * Tries five random picks among entities near the camera; returns null if none is an enemy.
	 */
	public Enemy pickTarget() {
		List entities = this.world.queryEntities(this.world.owner().getCamera().getPosition());
		int attempts = 5;
		while (--attempts >= 0) {
			Entity entity = (Entity) FileUtil.pickRandom(entities);
			if (entity instanceof Enemy) return ((Enemy) entity);
		}
		return null;
	}

	@Override
	public Object get() {
		return pickTarget();
	}
}
