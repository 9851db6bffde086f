package unnamed;

/**
 * Adds survival scoring when the end of game event fires.
 */
class SurvivalAchievements implements Listener {
	final GameScreen screen;

	SurvivalAchievements(final GameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Adds the survival bonuses to the final score.
	 */
	@Subscribe
	public void onGameEnd(final ShotEvent p) {
		if (screen.hitPointsLeft > 0) {
			// Surviving is worth points
			p.scoreCard().addMultiplier(ScoreMultiplier.SURVIVED);
			// Remaining hit points bring bonus points
			p.scoreCard().addBonus(ScoreBonus.REMAINING_HIT_POINTS, screen.hitPointsLeft);
		}
		// Only an unhurt game, still at the starting 100 hit points, earns the perfect bonus.
		if (screen.hitPointsLeft == 100) {
			p.scoreCard().addBonus(ScoreBonus.PERFECT_GAME);
		}
	}
}
