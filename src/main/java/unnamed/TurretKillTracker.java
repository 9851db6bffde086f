/*
 * Adds one progress unit for each projectile event whose projectile's owner's owner is the tracked
 * weapon type.
 */
package unnamed;

class TurretKillTracker extends ProgressTracker {
	private final Weapon gunType;

	TurretKillTracker(final Achievement achievement, final Weapon gunType) {
		super(achievement);
		this.gunType = gunType;
	}

	@Subscribe
	public void onTurretEvent(final ProjectileHolder p) {
		if (p.getProjectile().getOwner().getOwner() == gunType) {
			addProgress(1);
		}
	}
}
