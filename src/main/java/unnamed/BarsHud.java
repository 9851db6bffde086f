/*
 * Each tick, updates two score modifiers on the score label: one from the time since the last hit,
 * one from the remaining hit points.
 */
package unnamed;

class BarsHud implements Updatable {
	private final ScoreModifier noHitModifier;
	private final ScoreModifier healthModifier;
	final GameScreen game;

	BarsHud(GameScreen game) {
		this.game = game;
		this.noHitModifier = new ScoreModifier(1.0F);
		this.healthModifier = new ScoreModifier(1.0F);

		// Both modifiers feed the score modifier factor.
		game.scoreLabel.addModifier(this.noHitModifier);
		game.scoreLabel.addModifier(this.healthModifier);
		update();
	}

	@Override
	public void update() {
		// Adds 0.01 per 60 ticks since initialTime; e.g. 1200 ticks gives 1.2.
		this.noHitModifier.setValue(1.0F + (this.game.initialTime - this.game.timeLeftTicks) / 60.0F / 100.0F);
		// Maps hit points onto 0.5–1.0: 100 gives 1.0, 0 gives 0.5.
		this.healthModifier.setValue(0.5F + this.game.hitPointsLeft / 100.0F / 2.0F);
	}
}
