package unnamed;

class ParticleHandler extends ModifierHandler {

	public ParticleHandler(ParticleModifier2 particleModifier, Gun gun) {
		super(particleModifier, gun);
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onShot(EntityPlacedEvent event) {
		if (event.entity() == gun) {
			ParticleModifier2 modifier = (ParticleModifier2) this.modifier;
			if (modifier.showFlash) {
				gun.ejectShell();
			}
			if (modifier.trailSupplier != null) {
				this.gun.drawGun((Texture) modifier.trailSupplier.get());
			}
			if (modifier.showSmoke) {
				// Uses the ammo type's secondary texture and always goes to the air-effects layer.
				this.gun
						.spawnEjectParticles(gun.getAmmoType().getSecondaryTexture(), true);
			}
		}
	}

}
