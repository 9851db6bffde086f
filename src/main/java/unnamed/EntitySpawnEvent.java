package unnamed;

/**
 * Spawn event for the given Gun; it adds nothing to EntityEvent.
 */
public class EntitySpawnEvent extends EntityEvent
{
	public EntitySpawnEvent(final Gun entity)
	{
		super(entity);
	}
}
