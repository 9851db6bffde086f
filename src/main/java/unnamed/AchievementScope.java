package unnamed;

/**
 * Sets the span of play over which an achievement's progress counts.
 */
public enum AchievementScope
{
	/**
	 * Progress required at once.
	 */
	AT_ONCE,
	/**
	 * Progress required during one game.
	 */
	SINGLE_GAME,
	/**
	 * Progress required in all games.
	 */
	OVERALL;
}
