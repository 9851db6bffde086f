/*
 * Modifier whose growth factor and maximum are read by RecoilHandler, which raises the gun's
 * recoil stat on every tick the trigger is held.
 */
package unnamed;

public class RecoilModifier extends WeaponModifier {
	final float growth;
	final float maxRecoil;


	public RecoilModifier(float growth, float maxRecoil) {
		super("Recoil increases while firing", "Recoil increases while firing",
				true);
		this.growth = growth;
		this.maxRecoil = maxRecoil;
	}


	public Listener createHandler(Gun gun) {
		return new RecoilHandler(this, gun);
	}

	@Override
	public Listener createListener(Object object) {
		return createHandler((Gun) object);
	}
}
