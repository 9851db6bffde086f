package unnamed;

public class MovementEffect extends ProjectileAction {
	private final float speed;

	public MovementEffect(Projectile projectile, float speed) {
		super(projectile);

		this.speed = speed;
	}

	@Override
	public void onTick() {
		double toRadians = Math.toRadians(projectile.getAngle());
		projectile.setX(projectile.getX() + (float) (Math.cos(toRadians) * speed));
		projectile.setY(projectile.getY() + (float) (Math.sin(toRadians) * speed));
	}
}
