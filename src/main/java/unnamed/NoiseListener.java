package unnamed;

class NoiseListener implements Listener {
    final GameScreen game;

    NoiseListener(final GameScreen game) {
        this.game = game;
    }

    @Subscribe
    public void onShot(final EntityPlacedEvent w) {
        final int noise = w.entity().getStats().get(GunStat.NOISE);
        // Silent guns make no noise.
        if (noise > 0) {
            this.game.battleScene.makeNoise(w.entity().properties(), noise, 120);
        }
    }

    @Subscribe
    public void onFootstep(final EntityTickEvent e) {
        // About one footstep in ten makes noise.
        if (FileUtil.RANDOM.nextFloat() < 0.1F) {
            this.game.battleScene.makeNoise(this.game.base, 350.0F, 10);
        }
    }

    @Subscribe
    public void onExplosion(final WeaponSlot e) {
        // No noise or lure once the base is destroyed.
        if (this.game.hitPointsLeft <= 0) {
            return;
        }
        Zombie projectile = e.getWeapon();
        this.game.battleScene.makeNoise(e.getOwner().getFireMode().getHolder(), 400.0F,
                100);
        if (projectile.canBeLured()) {
            projectile.lureTo(e.getOwner().getFireMode().getHolder(),
                    1000);
        }
    }
}
