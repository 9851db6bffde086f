/*
 * Each movement step of the projectile sprays sparks, smoke and streak particles from its current
 * position, scaled by a random share of the power.
 */
package unnamed;

public class ParticleBurst extends ProjectileAction {

	/**
	 * Power of this burst, scaling the number of particles spawned.
	 */
	private final float power;

	/**
	 * Constructs a particle burst modifier for a bullet.
	 */
	public ParticleBurst(Projectile bullet, float power) {
		super(bullet);
		this.power = power;
	}

	@Override
	public void onReset() {
        final BattleScene scene = bullet.getOwner().getScene();

        final float x = bullet.getX();
        final float y = bullet.getY();

        // Each budget is a random fraction of power: up to two thirds for sparks and up to a sixth
        // each for smoke and streaks.
        float sparkCount = power*FileUtil.random.nextFloat()*(2f/3);
        float smokeCount = power*FileUtil.random.nextFloat()*(1f/6);
        float streakCount = power*FileUtil.random.nextFloat()*(1f/6);

        // Each pass subtracts a random amount in [0,1) and spawns while the budget stays
        // non-negative, so about twice the budget spawn. For example, a budget of 1.0 minus 0.3,
        // 0.6 and 0.4 gives 0.7, 0.1 and -0.3, which is two sparks.
        while((sparkCount -= FileUtil.random.nextFloat()) >= 0) {
            final int size = 8 + FileUtil.random.nextInt(33);
            scene.thrustParticles.addParticle(new VelocityParticle(x, y, size, size, TrigUtil.polarToVector(FileUtil.random.nextFloat()*5, bullet.getRotation() + (FileUtil.random.nextFloat() - 0.5f)*180)));
        }

        while((smokeCount -= FileUtil.random.nextFloat()) >= 0) {
            scene.smokeParticles.addParticle(new VelocityParticle(x, y, 64, 64, TrigUtil.polarToVector(FileUtil.random.nextFloat()*2, bullet.getRotation() + (FileUtil.random.nextFloat() - 0.5f)*180)));
        }

        while((streakCount -= FileUtil.random.nextFloat()) >= 0) {
            scene.thrustParticles.addParticle(new WanderingParticle(x, y, 16, 4, 2 + FileUtil.random.nextFloat()*3, Math.round(bullet.getRotation() + (FileUtil.random.nextFloat()*2 - 1)*45), 45, 3));
        }
    }
}
