package unnamed;

/**
 * Records a game end for a scorecard; the ticks left are stored but have no accessor.
 */
public class ShotEvent implements Event
{
	private final ScoreCard scoreCard;
	private final boolean won;
	private final int timeLeftTicks;

	public ShotEvent(final ScoreCard scoreCard, boolean won, int timeLeftTicks)
	{
		this.scoreCard = scoreCard;
		this.won = won;
		this.timeLeftTicks = timeLeftTicks;
	}

	public ScoreCard scoreCard()
	{
		return scoreCard;
	}

	public boolean isWon()
	{
		return won;
	}
}
