/*
 * Holds the battle's entities in a spatial index sized to the scene bounds and answers geometric
 * queries against it. For a projectile, it collects the entities a segment crosses, sorts them
 * nearest first and applies hits in that order. Each update on an unpaused scene updates every
 * entity and queues those outside the index bounds, then removes all queued index entries in a
 * single pass after the loops. Rendering batches the sprites of renderable entities.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lwjgl.util.Renderable;

public class World implements Updatable, Renderable
{
	private final BattleScene battleScene;
	private final SpatialIndex spatialIndex;
	/**
	 * Filled by Entity.markForRemoval, then drained and cleared at the end of update.
	 */
	List pendingQuadItems = new ArrayList();

	public World(final BattleScene battleScene)
	{
		this.battleScene = battleScene;
		spatialIndex = new SpatialIndex(battleScene.getBounds().getMinX(), battleScene.getBounds().getMinY(), battleScene.getBounds().getMaxX(), battleScene.getBounds().getMaxY());
	}

	public void applyProjectileHit(float lx, float ly, float ex, float ey, final Projectile projectile)
	{
		// The projectile's hitList records each entity it has reached, whether or not that entity
		// bounced, so each entity is considered at most once per projectile, even across calls.
		final List<Entity> hitList = projectile.getHitList();
		for(final EntityHit hit : (List<EntityHit>)findHits(lx, ly, ex, ey))
		{
			final Entity entity = hit.entity();
			if(!hitList.contains(entity))
			{
				hitList.add(entity);

				// bounce is the chance for a hit to pass over the entity, and 0 always hits. For
				// example, bounce 0.3 hits only when the random draw exceeds 0.3, about 70% of the
				// time.
				if(entity.properties().bounce() == 0 || FileUtil.random.nextFloat() > entity.properties().bounce())
				{
					projectile.onHit(entity, hit.hitPoint());

					// Once the projectile is finished, entities further along the segment are not
					// reached.
					if(projectile.isFinished())
					{
						final float dist = Physics.distance(projectile, hit.hitPoint());
						// Shortens the drawn length so the projectile ends at twice the stop distance,
						// and never lengthens it.
						if(dist < projectile.getWidth() / 2)
							projectile.setWidth(dist * 2);

						break;
					}
				}
			}
		}
	}

	public Zombie createZombie(ZombieType zombieType, float x, float y, float scale, int health, float speed, float rotation)
	{
		return new Zombie(this, zombieType, x, y, scale, health, speed, rotation);
	}

	@Override
	public void update()
	{
		// A paused scene skips both entity updates and removals.
		if(battleScene.isPaused())
			return;

		for(final Entity h : (List<Entity>)entities())
			h.update();

		// Every entity outside the index bounds is queued for removal, and this runs after the entity
		// updates.
		for(final Entity h : (List<Entity>)spatialIndex.getOutOfBoundsValues())
			h.markForRemoval();

		if(pendingQuadItems.size() > 0)
		{
			for(final SpatialEntry n : (List<SpatialEntry>)pendingQuadItems)
				n.remove();

			pendingQuadItems.clear();
		}
	}

	public List findHits(float fx, float fy, float lx, float ly)
	{
		final List list = new ArrayList();
		// Coarse index query over the rounded segment endpoints, followed by exact clipping
		// against each entity's mask.
		for(final Entity h : (List<Entity>)spatialIndex.query(MathUtil.round(fx), MathUtil.round(fy), MathUtil.round(lx), MathUtil.round(ly)))
		{
			final Physics hitPoint = h.clipTo(fx, fy, lx, ly);

			// A null result means the segment misses that entity's mask.
			if(hitPoint != null)
				list.add(new EntityHit(h, hitPoint));
		}

		// Sorted by distance from (fx, fy), so the hits run in order from the start point.
		Collections.sort(list, new DistanceComparator(this, fx, fy));
		return list;
	}

	public int countZombies()
	{
		int count = 0;
		// Only Zombie instances are counted.
		for(final Entity h : (List<Entity>)spatialIndex.getValues())
			if(h instanceof Zombie)
				++count;

		return count;
	}

	public List entities()
	{
		return spatialIndex.getValues();
	}

	public List query(IntRect rect)
	{
		return spatialIndex.query(rect);
	}

	public BattleScene owner()
	{
		return battleScene;
	}

	public SpatialIndex spatialIndex()
	{
		return spatialIndex;
	}

	public boolean isSolidAt(float x, float y)
	{
		// Only SolidEntity instances count; other entities at the point are ignored.
		for(final Entity entity : (Iterable<Entity>)spatialIndex.query(MathUtil.round(x), MathUtil.round(y)))
			if(entity instanceof SolidEntity && entity.containsPoint(x, y))
				return true;

		return false;
	}

	public boolean isOccupiedByOther(final float x, final float y, final Entity self)
	{
		// Unlike isSolidAt, this counts any entity except self.
		for(final Entity entity : (Iterable<Entity>)spatialIndex.query(MathUtil.round(x), MathUtil.round(y)))
			if(entity != self && entity.containsPoint(x, y))
				return true;

		return false;
	}

	@Override
	public void render()
	{
		GlState.resetColor();
		GlState.setNormalBlend();

		// The batch covers all entities, but only renderable ones add sprites. Base Entity is not
		// renderable and its getSprites throws, so a subclass that returns true from isRenderable
		// must also supply getSprites.
		final SpriteBatch batch = new SpriteBatch(battleScene.getCamera(), entities());
		for(final Entity h : (List<Entity>)entities())
			if(h.isRenderable())
				batch.addAll(h.getSprites());

		batch.draw();
	}
}
