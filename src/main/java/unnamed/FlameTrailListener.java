package unnamed;

/**
 * Gives each projectile from its gun a limited lifetime derived from distance, speed, fuel fly
 * time and angle.
 */
class FlameTrailListener implements Listener {

	final FlameTrailEffect effect;
	private final Gun weapon;
	
	FlameTrailListener(FlameTrailEffect effect, Gun weapon) {
		this.effect = effect;
		this.weapon = weapon;
	}
	
	@Subscribe
	public void handle(OwnerRef event) {
		Projectile projectile = event.getOwner();
		
		// Identity check, so only projectiles from this listener's own gun are handled.
		if (projectile.getOwner() == weapon) {
			// Travel time capped by the fuel fly time, adjusted by the angle between holder and projectile relative to the scatter
			int lifetime = (int) ((Math.min(Physics.distance(projectile.getX(), projectile.getY(), weapon.getAimPoint()) / weapon.getStats().getValue(AmmoStat.SPEED), weapon.getStats().getValue(AmmoStat.FUEL_FLY_TIME)) - 10) + 20 * (1 - (Math.abs(weapon.getHolder().getAngle() - projectile.getRotation() + 180) % 360) / weapon.getScatter()));
			// The lifetime is truncated toward zero by the int cast and may come out negative.
			projectile.addModifier(new LifetimeEffect(projectile, lifetime));
		}
	}
	
		
}
