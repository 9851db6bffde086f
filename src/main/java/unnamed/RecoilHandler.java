/*
 * Changes its gun's recoil stat on every tick while the gun keeps firing.
 */
package unnamed;

class RecoilHandler extends ModifierHandler {
	private final ModifiedValue recoilStat;

	RecoilHandler(RecoilModifier modifier, Gun gun) {
		super(modifier, gun);
		// The handle is created once, and each tick's value is set through it on the gun's stat
		// map.
		this.recoilStat = gun.getStats().createValue(GunStat.RECOIL);

	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onTick(EntityTickEvent event) {
		if (event.entity() == gun) {
			RecoilModifier recoilModifier = (RecoilModifier) modifier;
			// While the trigger is held and the gun can fire, the value is multiplied by growth
			// and capped at maxRecoil; for example, with a growth of 1.1 and a cap of 2 it goes
			// 1.1, 1.21 and so on up to 2. In any other case it drops back to 1. Gun clears
			// triggerHeld for non-automatic modes before it posts the tick, so those guns stay at
			// 1.
			recoilStat.setValue(gun.isTriggerHeld() && gun.getMagazine().canFire() ? Math.min(
					recoilStat.getValue() * recoilModifier.growth, recoilModifier.maxRecoil) : 1f);
		}
	}
}
