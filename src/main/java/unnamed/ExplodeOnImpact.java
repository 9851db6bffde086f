package unnamed;

/**
 * Explodes once, either where the bullet first hits or where it finishes.
 */
public class ExplodeOnImpact extends ProjectileAction {

	/**
	 * Amount of damage dealt by this explosion.
	 */
	private final float damage;

	/**
	 * Radius of this explosion in pixels.
	 */
	private final float radius;

	/**
	 * True if this explosive has triggered, false if is still armed.
	 */
	private boolean triggered;

	/**
	 * Constructs an explode-on-impact modifier for a bullet.
	 */
	public ExplodeOnImpact(Projectile bullet, float damage, float radius) {
		super(bullet);
		this.damage = damage;
		this.radius = radius;
	}

	@Override
	public void onHit(Entity e, Physics p) {
		if(!triggered) {
			final BattleScene scene = bullet.getOwner().getScene();
			scene.explode(p.getX(), p.getY(), radius, damage, bullet);
			// Keeps a later onFinish from exploding again at the bullet's position.
			triggered = true;
		}
	}

	@Override
	public void onFinish() {
		if(!triggered) {
			final BattleScene scene = bullet.getOwner().getScene();
			scene.explode(bullet.getX(), bullet.getY(), radius, damage, bullet);
			triggered = true;
		}
	}
}
