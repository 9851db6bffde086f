package unnamed;

/**
 * A projectile modifier that allows the trajectory to be adjusted towards the nearest target
 * within range.
 */
public class HomingAim extends ProjectileAction {

	/**
	 * Maximum turn rate of the projectile in degrees.
	 */
	private final float turnRate;

	/**
	 * The target to aim on.  May be null.
	 */
	private Positioned aimTarget;

	/**
	 * Timer counter for targeting
	 */
	private int retargetTimer = 5;

	/**
	 * Constructs a homing aim modifier on a bullet.
	 *
	 * @param bullet    the bullet to attach this modifier onto
	 * @param turnRate  the maximum speed that the bullet can change trajectory
	 */
	public HomingAim(Projectile bullet, float turnRate) {
		super(bullet);

		this.turnRate = turnRate;
	}

	/**
	 * Returns whether this bullet has a target.
	 *
	 * @return true if it does, false otherwise
	 */
	public boolean hasTarget() {
		// A non-Zombie target counts as long as it is non-null; a Zombie counts only while alive.
		return (aimTarget == null || ((aimTarget instanceof Zombie) && !((Zombie)aimTarget).isAlive())) ? (false) : (true);
	}

	@Override
	public void onReset() {

		// First scan happens on the 5th reset, then every 10th. The scan covers a 500-pixel arc
		// within 45 degrees of the heading, and an empty scan keeps the previous target.
		--retargetTimer;
		if(retargetTimer <= 0) {
			retargetTimer = 10;

			final ArcShape s = new ArcShape(bullet.getX(), bullet.getY(), 500, bullet.getRotation() - 45, bullet.getRotation() + 45);

            Positioned z = s.findNearest(bullet.getOwner().getScene().getMonsterManager().query(s.getBounds()), bullet.getX(), bullet.getY());

			if(z != null) {
				aimTarget = z;
			}
		}

		float confinedRate = 0;
		if(hasTarget()) {
			// Bearing folded into (-180, 180] so the bullet turns the short way.
			float dir = (float)((TrigUtil.angleBetween(aimTarget.getX(), aimTarget.getY(), bullet.getX(), bullet.getY()) - bullet.getRotation() + 360.0) % 360.0);

			if(dir > 180) {
				dir += -360;
			}

			// Inside 200 pixels the turn limit grows by (200 - distance)/5, e.g. +20 degrees at
			// 100 pixels and +40 at contact.
			final float distFactor = Math.max((200 - Physics.distance(aimTarget.getX(), aimTarget.getY(), bullet.getX(), bullet.getY()))/5, 0);

			confinedRate = turnRate + distFactor;
			bullet.rotate(Floats.clamp(dir, -confinedRate, confinedRate));
		}
	}
}
