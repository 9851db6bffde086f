package unnamed;

/**
 * An entity event that also carries where the entity was placed.
 */
public class EntityPlacedEvent extends EntityEvent
{
	private final Placement placement;

	public EntityPlacedEvent(final Gun entity, final Placement placement)
	{
		super(entity);
		this.placement = placement;
	}

	public Placement placement()
	{
		return placement;
	}
}
