package unnamed;

class HeadshotListener implements Listener {
	final GameScreen game;

	HeadshotListener(GameScreen game) {
		this.game = game;
	}

	@OnEvent
	public void onHeadshot(ProjectileHolder holder) {
		this.game.getScoreLabel().addBonus(ScoreBonus.HEADSHOT);
	}

	@OnEvent
	public void onHit(ItemHolder holder) {
		// Only lethal hits count as kills.
		if (!holder.getItem().isLethal()) {
			return;
		}

		// Kills after game over do not score.
		if (this.game.isGameOver()) {
			return;
		}

		this.game.getScoreLabel().registerKill();
	}
}
