package unnamed;

/**
 * Damage event for the given Gun; it adds nothing to EntityEvent.
 */
public class EntityDamageEvent extends EntityEvent
{
	public EntityDamageEvent(final Gun entity)
	{
		super(entity);
	}
}
