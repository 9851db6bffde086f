/*
 * During unpaused play, a key press starts a reload of the current gun's magazine; the key is
 * always consumed.
 */
package unnamed;

class ShootKeyListener implements BaseListener {
	final GameScreen game;

	ShootKeyListener(GameScreen game) {
		this.game = game;
	}

	@Override
	public boolean onKey(int code, char character, KeyState e) {
		if ((!this.game.battleScene.isPaused()) && (!this.game.gameOver)) {
			Gun gun = this.game.base.getGun();
			if (gun != null) {
				gun.getMagazine().startReload();
			}
		}
		return true;
	}
}
