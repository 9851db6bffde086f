/*
 * Turns game events into area effects: gunshots scaled by the gun's noise stat, random footsteps
 * around the base, and explosions, which also strike the exploding zombie directly.
 */
package unnamed;

class NoiseListener implements Listener {
    final GameScreen game;

    NoiseListener(final GameScreen game) {
        this.game = game;
    }

    @Subscribe
    public void onShot(final EntityPlacedEvent event) {
        final int noise = event.entity().getStats().getIntValue(GunStat.NOISE);
        // Guns with noise 0 or less cause no effect.
        if (noise > 0) {
            this.game.battleScene.damageInRadius(event.entity().getHolder(), noise, 120);
        }
    }

    @Subscribe
    public void onFootstep(final EntityTickEvent e) {
        // Acts on roughly one event in ten.
        if (FileUtil.RANDOM.nextFloat() < 0.1F) {
            this.game.battleScene.damageInRadius(this.game.base, 350.0F, 10);
        }
    }

    @Subscribe
    public void onExplosion(final WeaponSlot e) {
        if (this.game.hitPointsLeft <= 0) {
            return;
        }
        Zombie zombie = e.getZombie();
        this.game.battleScene.damageInRadius(e.getProjectile().getOwner().getHolder(), 400.0F,
                100);
        // The extra hit lands only if the zombie survived the area effect.
        if (zombie.isAlive()) {
            zombie.recordHit(e.getProjectile().getOwner().getHolder(),
                    1000);
        }
    }
}
