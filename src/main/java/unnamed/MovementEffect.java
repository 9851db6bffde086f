/*
 * Moves its projectile by a fixed distance each tick, in the direction the projectile is rotated.
 */
package unnamed;

public class MovementEffect extends ProjectileAction {
	private final float speed;

	public MovementEffect(Projectile projectile, float speed) {
		super(projectile);

		this.speed = speed;
	}

	@Override
	public void onReset() {
		// The rotation is in degrees. With a rotation of 90 and a speed of 4, x changes by about 0
		// and y by 4.
		double toRadians = Math.toRadians(bullet.getRotation());
		bullet.setX(bullet.getX() + (float) (Math.cos(toRadians) * speed));
		bullet.setY(bullet.getY() + (float) (Math.sin(toRadians) * speed));
	}
}
