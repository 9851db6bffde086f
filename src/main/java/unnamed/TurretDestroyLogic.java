/*
 * When hit points run out during play, ends the game as killed, stops zombies chasing, cancels the
 * turret's update and render entries, blows it up, and leaves a smoking wreck.
 */
package unnamed;

import java.util.List;

class TurretDestroyLogic implements Updatable {
	final GameScreen game;

	TurretDestroyLogic(GameScreen game) {
		this.game = game;
	}

	@Override
	public void update() {
		if ((((this.game.hitPointsLeft <= 0) && (!this.game.gameOver)) ? 1 : 0) == 0) {
			return;
		}
		this.game.endGame(GameOverReason.KILLED);

		for (Entity entity : (List<Entity>) this.game.battleScene.getMonsterManager().entities()) {
			if ((entity instanceof Zombie)) {
				((Zombie) entity).setTarget(null, false);
			}
		}
		// Stops ZombieSpawner from creating more zombies.
		this.game.active = false;
		this.game.battleScene.getUpdateManager().cancelByName("turret");
		this.game.battleScene.getRenderGraph().cancelByName("turret");
		this.game.battleScene.explode(this.game.base.getX(), this.game.base.getY(), 200.0F, 100.0F, StatusEffect.TURRET_EXPLOSION);

		// The wreck is drawn through the scene's color grading.
		this.game.battleScene.register(new WreckSmokeLogic(this),
				this.game.battleScene.wrapWithColorGrade(new WreckRenderer(this)), "wrecked turret", 0, 0);
	}
}
