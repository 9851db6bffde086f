/*
 * Toggles the battle scene's pause on each key it receives and always consumes the key.
 */
package unnamed;

class PauseKeyListener implements BaseListener {
	final GameScreen game;

	PauseKeyListener(GameScreen game) {
		this.game = game;
	}

	@Override
	public boolean onKey(int code, char character, KeyState e) {
		this.game.battleScene.setPaused(!this.game.battleScene.isPaused());
		return true;
	}
}
