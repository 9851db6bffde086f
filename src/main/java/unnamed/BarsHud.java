package unnamed;

class BarsHud implements Updatable {
	private final ScoreModifier healthBar;
	private final ScoreModifier ammoBar;
	final GameScreen game;

	BarsHud(GameScreen game) {
		this.game = game;
		this.healthBar = new ScoreModifier(1.0F);
		this.ammoBar = new ScoreModifier(1.0F);

		// Both bars feed the score modifier factor.
		game.scoreLabel.addModifier(this.healthBar);
		game.scoreLabel.addModifier(this.ammoBar);
		update();
	}

	@Override
	public void update() {
		// Gains 0.01 per 60 ticks since the last hit.
		this.healthBar.setValue(1.0F + (this.game.initialTime - this.game.timeLeftTicks) / 60.0F / 100.0F);
		// Full health of 100 gives 1.0, zero gives 0.5.
		this.ammoBar.setValue(0.5F + this.game.hitPointsLeft / 100.0F / 2.0F);
	}
}
