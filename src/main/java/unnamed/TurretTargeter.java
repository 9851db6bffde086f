/*
 * Per tick, keeps a turret aimed at a supplied zombie and pulls the gun's trigger when the aim is
 * within range and the cooldown has run out. It picks a new target only when the old one is
 * missing or dead.
 */
package unnamed;

public class TurretTargeter implements Updatable {
	protected final Turret turret;
	protected final TargetSupplier targetSupplier;
	protected final IntCounter reloadTimer;
	private int cooldown;
	private final float range;
	protected Zombie target;
	private boolean autoFire = true;

	public TurretTargeter(Turret turret, TargetSupplier targetSupplier, IntCounter reloadTimer, float range) {
		this.turret = turret;
		this.targetSupplier = targetSupplier;
		this.reloadTimer = reloadTimer;
		this.range = range;
	}

	@Override
	public void update() {
		final Gun gun = this.turret.getGun();
		if (gun == null || gun.getScene().isPaused()) return;
		
		// Non-automatic guns have their trigger released each tick, so one pull lasts one update.
		if (gun.isTriggerHeld() && gun.getFireMode() != FireMode.AUTOMATIC) gun.setTriggerHeld(false);

		this.chooseTarget();

		if (this.target != null) this.turret.aimAtPoint(this.target);

		// range is compared with the angle between the turret's heading and the target bearing.
		if (this.cooldown <= 0 && this.target != null && this.target.isAlive()
				&& Math.abs(TrigUtil.angleDifference((float) TrigUtil.angleBetween(this.turret.getX(), this.turret.getY(), this.target.getX(), this.target.getY()), this.turret.getAngle())) < this.range) {
			// The cooldown restarts from the reload timer whether or not autoFire pulls the
			// trigger.
			this.cooldown = this.reloadTimer.nextValue();
			
			if (this.autoFire) gun.setTriggerHeld(true);
		}

		// The cooldown drops on every unpaused tick and can go below zero while no target is in
		// range.
		--this.cooldown;
	}

	public void setAutoFire(boolean autoFire) {
		this.autoFire = autoFire;
	}

	protected void chooseTarget() {
		if (this.target == null || !this.target.isAlive()) {
			this.target = (Zombie) this.targetSupplier.get();
			final Gun gun = turret.getGun();
			// A trigger still held from the previous target is released when switching targets.
			if (gun != null && gun.isTriggerHeld()) gun.setTriggerHeld(false);
		}
	}
}
