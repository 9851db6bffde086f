package unnamed;

/**
 * Gives each Gun its own SmokeEffectListener, tied to that gun.
 */
class SmokeEffect extends ListenerFactory<Gun> {

	@Override
	public Listener createListener(Gun shooter) {
		return new SmokeEffectListener(this, shooter);
	}
}
