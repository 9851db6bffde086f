package unnamed;

/**
 * Removal event for the given Gun; it adds nothing to EntityEvent.
 */
public class EntityRemovedEvent extends EntityEvent
{
	public EntityRemovedEvent(final Gun entity)
	{
		super(entity);
	}
}
