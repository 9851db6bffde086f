package unnamed;

/**
 * Tick event for the given Gun; it adds nothing to EntityEvent.
 */
public class EntityTickEvent extends EntityEvent
{
	public EntityTickEvent(final Gun gun)
	{
		super(gun);
	}
}
