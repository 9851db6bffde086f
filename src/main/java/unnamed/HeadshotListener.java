/*
 * Awards score from events: a headshot bonus for each projectile event, and base score for hits by
 * persistent items while the game is running.
 */
package unnamed;

class HeadshotListener implements Listener {
	final GameScreen game;

	HeadshotListener(GameScreen game) {
		this.game = game;
	}

	@Subscribe
	public void onHeadshot(ProjectileHolder holder) {
		this.game.getScoreLabel().addBonus(ScoreBonus.HEADSHOT);
	}

	@Subscribe
	public void onHit(ItemHolder holder) {
		if (!holder.getItem().isPersistent()) {
			return;
		}

		if (this.game.isGameOver()) {
			return;
		}

		this.game.getScoreLabel().accumulateBaseScore();
	}
}
