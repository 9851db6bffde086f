package unnamed;

class TurretKillTracker extends ProgressTracker {
	private final Weapon turretType;

	TurretKillTracker(final Achievement tracker, final Weapon turretType) {
		super(tracker);
		this.turretType = turretType;
	}

	@Subscribe
	public void onTurretEvent(final ProjectileHolder p) {
		// The match is by identity against the gun type given at construction.
		if (p.getProjectile().getOwner().getOwner() == turretType) {
			addProgress(1);
		}
	}
}
