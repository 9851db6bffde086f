/*
 * Bleeding status on a zombie. Each tick deals the inherited timed damage, then turns the rate
 * into blood drops and ground splats. Both appear at a fixed wound point that turns with the
 * zombie.
 */
package unnamed;

public final class BleedingEffect extends TimedEffect {

    private final float originX;

    private final float originY;

    float dropAccumulator;

    float splatAccumulator;

    public BleedingEffect(Zombie zombie, float rate, float originX, float originY) {
        super(zombie, rate, StatusEffect.BLEEDING);
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public void tick() {
        super.tick();

        // Drops accrue at four times the rate and splats at 0.8 times. At rate 0.1 a drop appears
        // every third tick (0.4, 0.8, 1.2) and a splat roughly every thirteenth.
        dropAccumulator += getRate()*4;
        splatAccumulator += getRate()*0.8f;

        if(dropAccumulator > 1 || splatAccumulator > 1) {
            final BattleScene scene = ((Zombie)target).scene();
            // The origin is an offset in the zombie's unrotated frame, as BleedChance computes it.
            // Rotating it by the current rotation keeps the wound on the same body spot.
            Physics rotPos = Physics.rotate(originX, originY, ((Zombie)target).getRotation());

            float x = ((Zombie)target).getX() + rotPos.getX();
            float y = ((Zombie)target).getY() + rotPos.getY();

            // Whole units are spent one per particle, and the fraction carries over to the next
            // tick.
            while(dropAccumulator > 1) {
                scene.bloodParticles.addParticle(new VelocityParticle(x + 10*(FileUtil.random.nextFloat() - 0.5f), y + 10*(FileUtil.random.nextFloat() - 0.5f), 16, 16, TrigUtil.polarToVector(((Zombie)target).currentSpeed()/2, ((Zombie)target).getRotation() + (FileUtil.random.nextFloat() - 0.5f)*90)));
                dropAccumulator -= 1;
            }

            while(splatAccumulator > 1) {
                scene.groundEffects.enqueue(Timelines.fadeIn(1200, Sprites.createRotatedSprite(
                       ((Zombie)target).scene().bloodSplatterTextures.get(),
                        x + ((Zombie)target).getWidth()*(FileUtil.random.nextFloat() - 0.5f),
                        y + ((Zombie)target).getHeight()*(FileUtil.random.nextFloat() - 0.5f),
                        FileUtil.random.nextInt(360)), 1080));
                splatAccumulator -= 1;
            }
        }
    }
}
