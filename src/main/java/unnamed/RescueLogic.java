/*
 * Counts down the game timer; once it reaches zero, launches the rescue jets, stops play, and ends
 * the game as rescued when no zombies remain.
 */
package unnamed;

import org.lwjgl.opengl.Display;

class RescueLogic implements Updatable {
	final GameScreen game;

	RescueLogic(GameScreen game) {
		this.game = game;
	}

	@Override
	public void update() {
		if (!this.game.gameOver) {
			if (this.game.timeLeftTicks > 0) {
				this.game.timeLeftTicks -= 1;
			}
			if (this.game.timeLeftTicks % 60 == 0) {
				this.game.timerLabel.setText(this.game.formatTime(this.game.timeLeftTicks));
				// Posts whole elapsed seconds; e.g. 17940 ticks left gives 1.
				this.game.battleScene.getEventBus().post(new LevelEvent((18000 - this.game.timeLeftTicks) / 60));
			}
		}
		if ((((this.game.timeLeftTicks <= 0) && (!this.game.gameOver)) ? 1 : 0) == 0) {
			return;
		}
		// Runs only on the first such tick: two jet runs 40 apart, and active = false stops
		// ZombieSpawner.
		if (!this.game.finished) {
			this.game.battleScene.highAirEffects.enqueue(new BombBarrage(this, Display.getHeight() * -0.125F, Display.getHeight() * 0.375F));
			this.game.runDelayed(new RescueCallback(this), 40);
			this.game.finished = true;
			this.game.active = false;
		}
		if (this.game.battleScene.getMonsterManager().countZombies() == 0) {
			this.game.endGame(GameOverReason.RESCUED);
		}
	}
}
