/*
 * Every fifth tick, each zombie within 50 units of the base damages it by its own health, shakes
 * the screen, and dies.
 */
package unnamed;

import java.util.List;

class TurretAttackLogic implements Updatable {
	final GameScreen game;

	TurretAttackLogic(GameScreen game) {
		this.game = game;
	}

	@Override
	public void update() {
		// Runs on ticks 2, 7, 12 and so on, where tick + 3 is a multiple of 5.
		if ((((this.game.gameOver) || ((this.game.battleScene.getTickCount() + 3) % 5 != 0)) ? 1 : 0) != 0) {
			return;
		}
		// A square query comes first; the distance check below keeps only zombies inside the
		// circle.
		for (Entity obs : (List<Entity>) this.game.battleScene.getMonsterManager().query(new IntRect(
				this.game.base.getX() - 50.0F, this.game.base.getY() - 50.0F,
				this.game.base.getX() + 50.0F, this.game.base.getY() + 50.0F))) {
			if ((obs instanceof Zombie)) {
				Zombie e = (Zombie) obs;
				if (this.game.base.distanceTo(e) < 50.0F) {
					this.game.hitPointsLeft -= e.getHealth();
					if (this.game.hitPointsLeft < 0) {
						this.game.hitPointsLeft = 0;
					}
					this.game.shaker.addImpulse(e.getHealth());
					// Resets BarsHud's no-hit modifier to 1.
					this.game.initialTime = this.game.timeLeftTicks;
					e.killWith(StatusEffect.TURRET_ATTACK);
				}
			}
		}
	}
}
