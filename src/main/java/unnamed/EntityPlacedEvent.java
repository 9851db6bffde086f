package unnamed;

/**
 * Entity event that also carries the ShotGroup placement given at construction.
 */
public class EntityPlacedEvent extends EntityEvent
{
	private final ShotGroup placement;

	public EntityPlacedEvent(final Gun entity, final ShotGroup placement)
	{
		super(entity);
		this.placement = placement;
	}

	public ShotGroup placement()
	{
		return placement;
	}
}
