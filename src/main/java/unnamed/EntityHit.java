package unnamed;

/**
 * Pairs an entity with the point where a segment meets it. World.findHits builds these and sorts
 * them by that point.
 */
public final class EntityHit
{
	private final Entity entity;
	private final Physics hitPoint;

	public EntityHit(Entity entity, Physics hitPoint)
	{
		this.entity = entity;
		this.hitPoint = hitPoint;
	}

	public Entity entity()
	{
		return entity;
	}

	public Physics hitPoint()
	{
		return hitPoint;
	}
}
