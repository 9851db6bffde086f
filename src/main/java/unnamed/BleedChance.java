package unnamed;

import org.lwjgl.util.ReadableColor;

/**
 * May start bleeding on a living zombie that the bullet hits.
 */
public class BleedChance extends ProjectileAction {
	/**
	 * Specifies the probability that a shot will cause bleeding.
	 */
	private final float chance;

	/**
	 * Minimum rate of the bleeding effect.
	 */
	private final float minRate;

	/**
	 * Maximum rate of the bleeding effect.
	 */
	private final float maxRate;

	/**
	 * Constructs a bleeding chance modifier for a bullet.
	 */
	public BleedChance(Projectile bullet, float chance, float minRate, float maxRate) {
		super(bullet);
		this.chance = chance;
		this.minRate = minRate;
		this.maxRate = maxRate;
	}

	@Override
	public void onHit(Entity e, Physics p) {
		if(e instanceof Zombie) {
				Zombie zombie = (Zombie)e;
				if(zombie.isAlive()) {
					if(FileUtil.random.nextFloat() < chance) {
						// The hit point is made relative to the zombie and rotated by -rotation
						// into its local frame, which BleedingEffect rotates back every tick.
						final Physics relPos = Physics.rotate(p.getX() - zombie.getX(), p.getY() - zombie.getY(), -zombie.getRotation());
						// Picks a value uniformly in [minRate, maxRate) and passes it as
						// the effect's rate.
						zombie.effects().add(new BleedingEffect(zombie, minRate + (maxRate - minRate)*FileUtil.random.nextFloat(), relPos.getX(), relPos.getY()));

						bullet.getOwner().getScene().getFlyingTexts().add((int)p.getX(), (int)p.getY(), "Bleeding", ReadableColor.RED);
					}
				}
		}
	}
}
