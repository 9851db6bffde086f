/*
 * Modifier that adds muzzle visuals to a gun. The two flags and the supplier are read by the
 * ParticleHandler it creates, which reacts to each shot.
 */
package unnamed;

import java.util.function.Supplier;

public class MuzzleEffectModifier extends WeaponModifier {
	final boolean showFlash;
	final boolean showSmoke;
	/**
	 * ParticleHandler casts what this supplier returns to a Texture; when the supplier is null, no
	 * flash sprite is queued.
	 */
	@SuppressWarnings("rawtypes")
	final Supplier muzzleFlashSupplier;

	public MuzzleEffectModifier(
		boolean showFlash, boolean showSmoke,
		@SuppressWarnings("rawtypes") Supplier muzzleFlashSupplier
	) {
		// Calls ListenerFactory's constructor without an id, label or repeatable flag.
		super();
		this.showFlash = showFlash;
		this.showSmoke = showSmoke;
		this.muzzleFlashSupplier = muzzleFlashSupplier;
	}

	public Listener createHandler(Gun gun) {
		return new ParticleHandler(this, gun);
	}

	@Override
	public Listener createListener(Object object) {
		return createHandler((Gun) object);
	}
}
