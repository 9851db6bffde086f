/*
 * Turret that turns toward an aim point at a speed set by angle error, spread and gun weight. Each
 * update it also decays the positional kick left by recoil and recomputes a small angular jitter.
 * getAngle and the position getters report these effects on top of the base angle and position.
 */
package unnamed;

import org.eclipse.jdt.annotation.Nullable;
import org.lwjgl.util.Renderable;
import org.lwjgl.util.vector.Vector2f;

public class Turret extends Physics implements Updatable, Shooter, Renderable {
	private Gun gun;
	private final int spread;
	private float angle = 90.0f;
	private final TripodSprite sprite;
	/**
	 * Positional kick from firing, capped at length 10 and shrunk by 1 on each update.
	 */
	private final Vector2f recoilOffset = new Vector2f();
	/**
	 * Angular jitter added by getAngle, recomputed from jitterOffset on each update.
	 */
	private float recoil;
	private int jitterOffset;
	private int jitterTimer;

	public Turret(final TripodSprite sprite, final float x, final float y, final int spread) {
		super(x, y);
		this.sprite = sprite;
		this.spread = spread;
	}

	@Override
	public void applyRecoil(final float amount) {
		if(amount > 0) {
			// A gun with an aim point must be set whenever amount is positive.
			final float diff = TrigUtil.angleDifference((float) TrigUtil.angleBetween(x, y, gun.getAimPoint().getX(), gun.getAimPoint().getY()), this.angle);
			float offset = Floats.lerp(FileUtil.random.nextFloat() - 1, -Math.signum(diff), diff / 180);
			this.setAngle(this.angle + amount * offset);

			// The kick is amount, truncated to an int, pushed opposite to the current angle.
			Vector2f v = new Offset(-(int) amount, 0).rotate(this.getAngle() + 180);
			this.recoilOffset.translate(v.x, v.y);
			// A length of 12 is scaled back to exactly 10.
			if(this.recoilOffset.length() > 10) this.recoilOffset.scale(10 / this.recoilOffset.length());
		}
	}

	public void aimAt(float x, float y) {
		if(this.gun == null) return;
		
		this.gun.setAimPoint(new Physics(x, y));
		
		final float diff = TrigUtil.angleDifference((float) TrigUtil.angleBetween(this.x, this.y, x, y), this.angle);
		// Example: a 30 degree error gives 0.1 + 900/1080, about 0.93; with spread 4 and weight 8
		// the scale is 1. A 90 degree error hits the cap of 5.
		final float turnStep = Math.min(0.1f + diff * diff / 1080f, 5) * (this.spread / (this.gun.getStats().getValue(GunStat.WEIGHT) / 2));
		// Taking the minimum with the error stops the turn from overshooting the target.
		this.setAngle(this.angle + Math.min(Math.abs(diff), turnStep) * Math.signum(diff));
	}

	public void aimAtPoint(final Positioned point) {
		this.aimAt(point.getX(), point.getY());
	}

	@Override
	public void update() {
		if(gun != null) gun.update();
		final float length = this.recoilOffset.length();
		// A length of 3.5 becomes 2.5. A length under 1 snaps to zero.
		if (length > 1) this.recoilOffset.scale((length - 1) / length);
		else if (length > 0) this.recoilOffset.set(0, 0);


		// While jitterTimer is nonzero, it counts toward zero and moves jitterOffset one unit per
		// tick in the same direction. Once it reaches zero, a nonzero recoil from the previous
		// update walks the offset back toward zero. Otherwise a new timer is drawn, roughly
		// between -20 and 20.
		if (this.jitterTimer != 0) {
			int signum = MathUtil.signum(this.jitterTimer);
			this.jitterOffset += signum;
			this.jitterTimer -= signum;
		} else {
			if (this.recoil != 0) this.jitterOffset -= MathUtil.signum(this.jitterOffset);
			else this.jitterTimer = (int) ((FileUtil.random.nextFloat() - 0.5f) * 40);
		}
		
		// Without a gun there is no increased precision.
		float precision = gun == null ? 1 : 1 / (1 + gun.getStats().getValue(GunStat.INCRESED_PRECISION));
		
		// Example: an offset of 10 with an increased-precision stat of 1 gives 10 × 0.05 × 0.5 =
		// 0.25 degrees.
		this.recoil = (this.jitterOffset * 0.05f) * precision;
	}

	@Nullable
	public Gun getGun() {
		return this.gun;
	}

	@Override
	public float getPositionX() {
		// Reported positions include the kick, while render draws the sprite at the unshifted x
		// and y.
		return this.x + this.recoilOffset.x;
	}

	@Override
	public float getPositionY() {
		return this.y + this.recoilOffset.y;
	}

	@Override
	public float getAngle() {
		return this.angle + this.recoil;
	}

	@Override
	public void render() {
		GlState.resetColor();
		GlState.setNormalBlend();
		this.sprite.draw(x, y);
		if(gun != null) gun.draw();
	}

	public void setGun(Gun gun) {
		this.gun = gun;
		// gun must be non-null, since it is told its holder at once.
		gun.setHolder(this);
	}

	public void setAngle(float angle) {
		this.angle = TrigUtil.normalizeAngle(angle);
	}
}
