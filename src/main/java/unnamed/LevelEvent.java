package unnamed;

/**
 * Holds a level number, which has no accessor.
 */
public class LevelEvent implements Event
{
	private final int level;

	public LevelEvent(final int level)
	{
		this.level = level;
	}
}
