/*
 * While the game is active, spawns zombies at y 0 and a random x in 0–2560, at a rate that grows
 * with scene time.
 */
package unnamed;

import java.util.Random;

class ZombieSpawner implements Updatable {
	private final Random random;
	private float spawnAccumulator;
	final GameScreen game;

	ZombieSpawner(GameScreen game) {
		// The fixed seed repeats the position, size and speed sequences in every game.
		this.random = new Random(534534L);
		this.game = game;
	}

	@Override
	public void update() {
		if (!this.game.active) {
			return;
		}
		this.spawnAccumulator += spawnRate();
		// The fractional rate carries over; e.g. at 0.25 per tick the fifth tick spawns, since 1.0
		// is not above 1.
		while (this.spawnAccumulator > 1.0F) {
			spawnZombie();
			this.spawnAccumulator -= 1.0F;
		}
	}

	public void spawnZombie() {
		float k = this.random.nextFloat();

		float x = this.random.nextFloat() * 2560.0F;
		this.game.battleScene
				.getMonsterManager()
				.createZombie((ZombieType) FileUtil.randomElement(ZombieType.values()), x, 0.0F, 0.6F + (k - 0.5F) * 0.15F,
						10 + (int) (k * 15.0F), 1.0F + this.random.nextFloat() * 3.5F, 90.0F)
				.setTarget(new Physics(640.0F + FileUtil.RANDOM.nextFloat() * 2560.0F / 2.0F, 2048.0F), false);
	}

	private float spawnRate() {
		int time = this.game.battleScene.getTickCount();
		// Integer divisions make both exponents rise in whole steps; at tick 0 the rate is about
		// 0.0076.
		return (float) (Math.pow(Math.E, time / 4330) / 150.0D
				- Math.pow(Math.E, time / 2185) / 16667.0D + 0.001D);
	}
}
