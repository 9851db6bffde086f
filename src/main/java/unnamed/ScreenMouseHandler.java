/*
 * Maps mouse button 0 to the current gun's trigger, holding it while pressed.
 */
package unnamed;

class ScreenMouseHandler implements MouseHandler {
	final GameScreen screen;

	ScreenMouseHandler(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean handleMouse(final int mx, final int my, final int button, final boolean pressed) {
		// While paused or after game over, returns false and leaves the trigger untouched.
		if (screen.battleScene.isPaused() || screen.gameOver) {
			return false;
		}
		if (button == 0) {
			final Gun currentTurret = screen.base.getGun();
			if (currentTurret != null) {
				currentTurret.setTriggerHeld(pressed);
			}
		}
		return true;
	}
}
