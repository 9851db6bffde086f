package unnamed;

/**
 * Holds the seconds elapsed in the game, which have no accessor.
 */
public class LevelEvent implements Event
{
	private final int elapsedSeconds;

	public LevelEvent(final int elapsedSeconds)
	{
		this.elapsedSeconds = elapsedSeconds;
	}
}
