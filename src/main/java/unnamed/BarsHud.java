package unnamed;

class BarsHud implements Updatable {
	private final Multiplier healthBar;
	private final Multiplier ammoBar;
	final GameScreen game;

	BarsHud(GameScreen game) {
		this.game = game;
		this.healthBar = new Multiplier(1.0F);
		this.ammoBar = new Multiplier(1.0F);

		// Both bars feed the score multiplier.
		game.scoreLabel.addMultiplier(this.healthBar);
		game.scoreLabel.addMultiplier(this.ammoBar);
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
