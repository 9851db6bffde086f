/*
 * Bullet modifier that spends a damage budget on each target it hits. It keeps flying while
 * targets end near the threshold, and for zombies it adds blood, a headshot roll and event posts.
 */
package unnamed;

import org.lwjgl.util.ReadableColor;

public class PenetrationModifier extends ProjectileAction {

    /**
     * Penetration capacity of this modifier.
     */
    private int ammo;

    /**
     * Threshold at which bullet will no longer be stopped.
     */
    private final int pierceThreshold;

    /**
     * Likelihood of head shot.
     */
    private final float headshotChance;

    /**
     * Constructs a penetration modifier for a bullet.
     */
    public PenetrationModifier(Projectile bullet, int ammo, int pierceThreshold, float headshotChance) {
        super(bullet);
        this.ammo = ammo;
        this.pierceThreshold = pierceThreshold;
        this.headshotChance = headshotChance;
    }

    @Override
    public void onHit(Entity e, Physics p) {
        if(e instanceof Flammable) {
            final Flammable entity = (Flammable)e;

            // Damage is capped by both the target's health and what remains of the budget.
            final int dmg = Math.min(entity.getHealth(), ammo);

            if(dmg > 0) {

                entity.damage(dmg, bullet);

                // Health is read after damaging, so only health left above pierceThreshold costs
                // budget. With ammo 5 and threshold 2, a zombie at 3 health dies at no cost, while
                // one at 10 takes 5, keeps 5 and costs 3.
                ammo -= MathUtil.clamp(entity.getHealth() - pierceThreshold, 0, dmg);
                if(ammo <= 0) {
                    // finish() runs the onFinish of the bullet's modifiers, yet this method still
                    // goes on to add the zombie effects below.
                    bullet.finish();
                }

                if(e instanceof Zombie) {
                    final Zombie zombie = (Zombie)e;

                    final BattleScene scene = bullet.getOwner().getScene();

                    for(int i = 0; i < dmg; ++i) {

                        scene.groundEffects.enqueue(Timelines.fadeIn(1200, Sprites.createRotatedSprite(scene.bloodSplatterTextures.get(), p.getX() + zombie.getWidth()*(FileUtil.random.nextFloat() - 0.5f), p.getY() + zombie.getHeight()*(FileUtil.random.nextFloat() - 0.5f), FileUtil.random.nextInt(360)), 1080));

                        scene.bloodParticles.addParticle(new VelocityParticle(p.getX(), p.getY(), 16, 16, TrigUtil.polarToVector(3 + FileUtil.random.nextInt(5), bullet.getRotation() + FileUtil.random.nextFloat()*60 - 30)));
                    }

                    // canSee tests the hit point against the zombie's critical hitmap, so a lucky
                    // roll still needs a hit on that area.
                    boolean headshot = (FileUtil.random.nextFloat() < headshotChance) && zombie.canSee(p);

                    if(headshot) {
                        zombie.killWith(bullet);

                        scene.getFlyingTexts().add(p.roundedX(), p.roundedY(), "Headshot", ReadableColor.RED);
                    }

                    scene.getEventBus().post(new WeaponSlot(bullet, zombie, p));

                    if(headshot) {
                        scene.getEventBus().post(new ProjectileHolder(bullet, zombie));
                    }
                }
            }
        }
    }
}
