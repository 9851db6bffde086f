/*
 * Zooms the camera with the mouse wheel and recenters the view horizontally on the base, with its
 * bottom edge at y 2048.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

class ZoomController implements Updatable {
	final GameScreen game;

	ZoomController(GameScreen game) {
		this.game = game;
	}

	@Override
	public void update() {
		int dwheel = Mouse.getDWheel();
		if (dwheel != 0) {
			// One 120-unit wheel notch scales by 1.02; a notch the other way divides by 1.02.
			double step = Math.pow(1.02, dwheel / 120.0);
			this.game.cameraScale = Floats.clamp(this.game.cameraScale * (float) step, this.game.uiScale, 1.0F);
			this.game.battleScene.getCamera().setZoom(this.game.cameraScale);
			this.game.cameraOffset.set(this.game.base.getX() - Display.getWidth() / 2.0F / this.game.cameraScale,
					2048.0F - Display.getHeight() / this.game.cameraScale);
		}
	}
}
