package unnamed;

/**
 * Draws a laser from the gun's muzzle to the edge of the current viewport, or to the first
 * non-blocking entity on the way. A point symbol is drawn at the muzzle and at a hit entity.
 */
public class LaserSightModifier extends WeaponModifier {

	/**
	 * Repeatable modifier whose handler draws the beam during the gun's render event.
	 */
	public LaserSightModifier() {
		super("Adds laser sight", "Laser sight", true);
	}

	public Listener createHandler(Gun gun) {
		return new LaserSightHandler(this, gun);
	}

	@Override
	public Listener createListener(Object object) {
		return createHandler((Gun) object);
	}
}
