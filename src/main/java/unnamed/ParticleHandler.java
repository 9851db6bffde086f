/*
 * Adds muzzle effects when its gun fires.
 */
package unnamed;

class ParticleHandler extends ModifierHandler {

	public ParticleHandler(MuzzleEffectModifier particleModifier, Gun gun) {
		super(particleModifier, gun);
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onShot(EntityPlacedEvent event) {
		if (event.entity() == gun) {
			MuzzleEffectModifier modifier = (MuzzleEffectModifier) this.modifier;
			// showFlash runs ejectShell's smoke and thrust particles. showSmoke queues the ejected
			// sprite made from the ammo's secondary texture, always in the air layer.
			if (modifier.showFlash) {
				gun.ejectShell();
			}
			if (modifier.muzzleFlashSupplier != null) {
				this.gun.drawGun((Texture) modifier.muzzleFlashSupplier.get());
			}
			if (modifier.showSmoke) {
				this.gun
						.spawnEjectParticles(gun.getAmmoType().getSecondaryTexture(), true);
			}
		}
	}

}
