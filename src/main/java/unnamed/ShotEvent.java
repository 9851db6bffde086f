package unnamed;

/**
 * Records a shot for a scorecard; the shot count is stored but has no accessor.
 */
public class ShotEvent implements Event
{
	private final ScoreCard scoreCard;
	private final boolean hit;
	private final int shots;

	public ShotEvent(final ScoreCard scoreCard, boolean hit, int shots)
	{
		this.scoreCard = scoreCard;
		this.hit = hit;
		this.shots = shots;
	}

	public ScoreCard scoreCard()
	{
		return scoreCard;
	}

	public boolean isHit()
	{
		return hit;
	}
}
