/*
 * On about one tick in five, adds a 64 by 64 smoke particle within 10 units of the base, moving by
 * a polar vector whose first argument is 1 to 4 and second -35 to 35.
 */
package unnamed;

class WreckSmokeLogic implements Updatable {
	final TurretDestroyLogic owner;

	WreckSmokeLogic(TurretDestroyLogic owner) {
		this.owner = owner;
	}

	@Override
	public void update() {
		if ((FileUtil.RANDOM.nextFloat() < 0.2F ? 1 : 0) != 0) {
			this.owner.game.battleScene.smokeParticles.addParticle(new VelocityParticle(this.owner.game.base.getX() + (FileUtil.RANDOM.nextFloat() - 0.5F) * 20.0F, this.owner.game.base.getY()
					+ (FileUtil.RANDOM.nextFloat() - 0.5F) * 20.0F, 64.0F, 64.0F, TrigUtil.polarToVector(1.0F + FileUtil.RANDOM.nextFloat() * 3.0F,
					(FileUtil.RANDOM.nextFloat() - 0.5F) * 70.0F)));
		}
	}
}
