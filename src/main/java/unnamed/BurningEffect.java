/*
 * Burning status: on top of the inherited timed damage, every tick turns the rate into bursts of
 * smoke, spark and streak particles around the target.
 */
package unnamed;

public final class BurningEffect extends TimedEffect {

    private float burnAccumulator;

    public BurningEffect(Entity target, float rate) {
        super(target, rate, StatusEffect.BURNING);
    }

    /**
     * Updates the status effect on one tick.
     */
    @Override
    public void tick() {
        super.tick();

        // The square root softens the rate. Rate 0.01 gives one burst per tick and rate 0.04 gives
        // two, so quadrupling the rate only doubles the particles.
        burnAccumulator += Math.sqrt(rate)*10;

        while(burnAccumulator >= 1) {
            final BattleScene scene = target.scene();

            // Particles leave in the half-circle from rotation+90 to rotation+270 degrees, behind
            // the direction the target moves in.
            scene.smokeParticles.addParticle(new VelocityParticle(target.getX() + 40*(FileUtil.random.nextFloat() - 0.5f), target.getY() + 40*(FileUtil.random.nextFloat() - 0.5f), 64, 64, TrigUtil.polarToVector(FileUtil.random.nextFloat()*3 + 1, target.getRotation() + 90 + FileUtil.random.nextFloat()*180)));

            for(int i = 0; i < 2; ++i) {
                // Spark sizes run from 16 to 48 pixels.
                final int size = 16 + FileUtil.random.nextInt(33);
                scene.thrustParticles.addParticle(new VelocityParticle(target.getX() + 50*(FileUtil.random.nextFloat() - 0.5f), target.getY() + 50*(FileUtil.random.nextFloat() - 0.5f), size, size, TrigUtil.polarToVector(FileUtil.random.nextFloat()*4 + 1, target.getRotation() + 90 + FileUtil.random.nextFloat()*180)));
            }

            for(int i = 0; i < 2; ++i) {
                scene.thrustParticles.addParticle(new WanderingParticle(target.getX() + 40*(FileUtil.random.nextFloat() - 0.5f), target.getY() + 40*(FileUtil.random.nextFloat() - 0.5f), 16, 4, FileUtil.random.nextFloat()*4 + 1, FileUtil.random.nextInt(360), 90, 3));
            }

            burnAccumulator -= 1;
        }
    }
}
