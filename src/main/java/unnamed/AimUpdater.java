/*
 * Each tick until game over, aims the base at the mouse cursor, flipping LWJGL's bottom-up mouse Y
 * before unprojecting it through the camera.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

class AimUpdater implements Updatable {
	final GameScreen game;

	AimUpdater(GameScreen game) {
		this.game = game;
	}

	@Override
	public void update() {
		if (!this.game.gameOver) {
			Camera2D camera = this.game.battleScene.getCamera();
			this.game.base.aimAtPoint(camera.unproject(Mouse.getX(), Display.getHeight() - Mouse.getY()));
		}
	}
}
