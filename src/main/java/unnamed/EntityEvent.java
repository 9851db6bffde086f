package unnamed;

/**
 * Base for events about one Gun, which is fixed at construction and read through entity().
 */
public abstract class EntityEvent implements Event
{
	protected final Gun entity;

	public EntityEvent(final Gun entity)
	{
		this.entity = entity;
	}

	public Gun entity()
	{
		return entity;
	}
}
