/*
 * Runs one firearm held by a Shooter. Each unpaused update ticks the magazine and the shot delay,
 * turns the trigger state into shots, spawns projectiles through the ammo's ProjectileSpawner and
 * applies recoil to the holder. Stats come from the loadout's modifiers into a ModifierMap, and
 * the constructor turns the loadout's effects into listeners on the scene's event bus. Those
 * listeners react to events the gun posts with itself as the entity: EntityPlacedEvent after each
 * shot, EntityTickEvent after each unpaused update and EntityDamageEvent after each draw.
 * setHolder must run before update, draw or the position getters, because all of them read the
 * holder and the muzzle offset it sets.
 */
package unnamed;

import java.util.List;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.vector.Vector2f;

public class Gun implements Updatable, Drawable {
	private final BattleScene scene;
	private final Weapon owner;
	private final Magazine magazine;

	private final ProjectileSpawner ammoType;
	/**
	 * Null until setHolder is called, so nothing that reads the holder may run before then.
	 */
	private Shooter holder;

	private final Offset drawOffset;
	private final Offset muzzle;
	/**
	 * The muzzle offset rotated to the current aim; it is refreshed by setHolder and at the start
	 * of every update, so getX and getY use the rotation from the latest of those calls.
	 */
	private Vector2f muzzleOffset;

	private int shotDelay;
	private int shotsLeft;
	private final FireMode fireMode;
	private boolean triggerHeld;
	private boolean firing;

	private final Texture texture;
	private Positioned aimPoint;

	private final ModifierMap stats = new ModifierMap();

	public Gun(
		BattleScene scene, Weapon owner, Loadout loadout, GunAssets assets, FireMode fireMode
	) {
		this.scene = scene;
		this.owner = owner;
		this.texture = Resources.getTexture(assets.getTexturePath());

		this.drawOffset = assets.getDrawOffset();
		this.muzzle = assets.getMuzzleOffset();
		this.fireMode = fireMode;
		this.ammoType = (ProjectileSpawner) loadout.getAttachment(ItemType.AMMO);
		// Stats must be filled before the magazine below is built, since its capacity and reload
		// time are read from them.
		stats.addAll(loadout.getModifiers());
		// Listeners are created before the magazine and the holder are set, so a handler
		// constructor can use the scene and the stats but not those two.
		for (ListenerFactory factory : (List<ListenerFactory>) loadout.getEffects()) {
			scene.getEventBus().register(factory.createListener(this));
		}

		// The int casts truncate the stat values; for example a cartridge size of 30.7 gives a
		// capacity of 30.
		this.magazine =
				new Magazine((int) stats.getValue(GunStat.CARTRIDGE_SIZE),
						(int) stats.getValue(GunStat.CARTRIDGE_RELOAD));
	}

	/**
	 * Despite its name, it draws nothing directly: it queues a fade-in sprite of the image on the
	 * scene's muzzle flash effects, placed half the image width minus 5 units ahead of the muzzle
	 * along the firing direction.
	 */
	public void drawGun(Texture image) {
		Positioned offset =
				Physics.rotate(image.getImageWidth() / 2f - 5f, 0, holder.getAngle() + 180f);
		scene.muzzleFlashEffects
				.enqueue(Timelines.fadeIn(
					4,
					Sprites.createRotatedSprite(
							image, getX() + offset.getX(), getY() + offset.getY(), holder.getAngle() + 180f
					),
					2
				));
	}

	/**
	 * Emits one smoke particle moving 1 to 6 units per step and three thrust particles moving 0.5
	 * to 3, each along the firing direction with up to 5 degrees of random spread either way.
	 */
	public void ejectShell() {
		scene.muzzleSmokeParticles.addParticle(new VelocityParticle(getX(), getY(), 64, 64,
				TrigUtil.polarToVector(1 + FileUtil.random.nextFloat() * 5, holder.getAngle()
						+ 180 + (FileUtil.random.nextFloat() - 0.5f) * 10)));
		for (int i = 0; i < 3; ++i) {
			scene.thrustParticles.addParticle(new VelocityParticle(getX(), getY(), 32, 32,
					TrigUtil.polarToVector(0.5f + FileUtil.random.nextFloat() * 2.5f, holder
							.getAngle()
							+ 180
							+ (FileUtil.random.nextFloat() - 0.5f) * 10)));
		}
	}

	@Override
	public void update() {
		// The muzzle offset is refreshed even while paused, so the drawn position keeps following
		// the holder's aim.
		this.muzzleOffset = muzzle.rotate(holder.getAngle() + 180);
		if (!scene.isPaused()) {
			magazine.update();
			if (this.shotDelay > 0) {
				this.shotDelay--;
			}

			// Automatic guns fire for as long as the trigger is held. Other modes use up the
			// trigger on every tick, so one press starts a volley of getShotCount shots. A press
			// that arrives during a volley or before the delay has run out is dropped.
			if (fireMode == FireMode.AUTOMATIC) {
				this.firing = this.triggerHeld;
			} else if (this.triggerHeld) {
				if (!firing && shotDelay <= 0) {
					this.firing = true;
					this.shotsLeft = fireMode.getShotCount();
				}
				this.triggerHeld = false;
			}
			if (firing) {
				if (magazine.canFire()) {
					// The delay is decremented before this check, so a delay of 3 set on tick t
					// runs down to 0 on tick t+3, and a shot goes off every 3 ticks.
					if (shotDelay <= 0) {
						// When this takes the last round, Magazine starts its reload at once, and
						// canFire stays false until the reload completes.
						magazine.consumeAmmo();
						// The stat is rounded up, so a delay of 2.3 gives 3 ticks.
						this.shotDelay = MathUtil.ceilToInt(stats.getValue(GunStat.SHOT_DELAY));
						// The gun fires opposite the holder's angle, which is why every
						// directional use in this class adds 180.
						float angle = holder.getAngle() + 180;
						if (stats.getValue(GunStat.SCATTER) > 0) {
							// This picks a uniform offset within plus or minus the scatter stat; a
							// scatter of 5 spreads shots from -5 to +5 degrees.
							angle +=
									(FileUtil.random.nextFloat() - 0.5f)
											* stats.getValue(GunStat.SCATTER) * 2;
						}

						ShotGroup bullet =
								ammoType
										.fire(scene.getProjectileManager(), this, getX(),
												getY(), angle);

						// ParticleHandler and SoundHandler listen for this event and check that
						// the gun is its entity.
						scene.getEventBus().post(new EntityPlacedEvent(this, bullet));

						holder.applyRecoil(stats.getValue(GunStat.RECOIL));
						if (fireMode != FireMode.AUTOMATIC) {
							this.shotsLeft--;
							if (this.shotsLeft <= 0) {
								this.firing = false;
							}
						}
					}
				} else {
					// An empty or reloading magazine ends the volley or burst, so after the reload
					// the trigger has to be pressed again.
					this.firing = false;
				}
			}

			// Posted after the trigger logic. For non-automatic modes triggerHeld has already been
			// cleared by then, so tick listeners see it as false.
			this.scene.getEventBus().post(new EntityTickEvent(this));
		}

	}

	@Override
	public void draw() {
		Vector2f offset = drawOffset.rotate(holder.getAngle() + 180);
		GlState.drawTexture(
			texture, holder.getPositionX() + offset.getX(),
			holder.getPositionY() + offset.getY(), holder.getAngle() + 180
		);

		// LaserSightHandler draws its beam when this event arrives, so the beam appears right
		// after the gun texture.
		scene.getEventBus().post(new EntityDamageEvent(this));
	}


	public Positioned getAimPoint() {
		return aimPoint;
	}


	public ProjectileSpawner getAmmoType() {
		return ammoType;
	}

	public Magazine getMagazine() {
		return magazine;
	}

	public FireMode getFireMode() {
		return fireMode;
	}

	public BattleScene getScene() {
		return scene;
	}

	public Shooter getHolder() {
		return holder;
	}

	public Weapon getOwner() {
		return owner;
	}

	public Texture getTexture() {
		return texture;
	}

	public float getX() {
		// The muzzle position is the holder's position plus the muzzle offset rotated to the aim.
		return holder.getPositionX() + muzzleOffset.x;
	}

	public float getY() {
		return holder.getPositionY() + muzzleOffset.y;
	}


	/**
	 * Reads the SCATTER stat each time it is called, so the value reflects any change a modifier
	 * has made to the map.
	 */
	public float getScatter() {
		return stats.getValue(GunStat.SCATTER);
	}


	public ModifierMap getStats() {
		return stats;
	}

	public boolean isFiring() {
		return firing;
	}

	public boolean isTriggerHeld() {
		return triggerHeld;
	}

	/**
	 * Lets the next shot go without waiting out the delay; firing and shotsLeft are left
	 * unchanged, so a volley that is in progress carries on.
	 */
	public void resetTrigger() {
		this.shotDelay = 0;
		this.triggerHeld = false;
	}

	public void setAimPoint(Positioned aimPoint) {
		this.aimPoint = aimPoint;
	}

	public void setHolder(Shooter holder) {
		this.holder = holder;
		// The offset is computed here as well as in update, so getX and getY work even before the
		// first update.
		this.muzzleOffset = muzzle.rotate(holder.getAngle() + 180);
	}

	public void setTriggerHeld(boolean triggerHeld) {
		this.triggerHeld = triggerHeld;
	}

	/**
	 * The sprite starts 5 units to the side of the holder (angle minus 90) and moves over 12
	 * frames to a point 30 to 59 units out, with up to 10 degrees of spread. On the way it eases
	 * alpha to 0.75 and scrolls by a random amount of up to 5 either way.
	 */
	public void spawnEjectParticles(Texture image, boolean inAir) {
		RotatedSprite sprite = Sprites.createRotatedSprite(image, holder.getAngle() + 180);
		Color color = new Color(ReadableColor.WHITE);

		Vector2f startOffset = TrigUtil.polarToVector(5, holder.getAngle() - 90);
		Vector2f endOffset =
				TrigUtil.polarToVector(30 + FileUtil.random.nextInt(30), holder.getAngle()
						- 90 + (FileUtil.random.nextFloat() - 0.5f) * 20);
		(inAir ? scene.airEffects : scene.groundEffects)
				.enqueue(new SpriteTimeline(12, sprite, color)
						.add(
							Tweens
									.combine3(
										Tweens
												.moveTo(
													sprite,
													holder.getPositionX()
															+ startOffset.getX(),
													holder.getPositionY()
															+ startOffset.getY(),
													holder.getPositionX()
															+ endOffset.getX(),
													holder.getPositionY()
															+ endOffset.getY()
												), Tweens.alphaTo(color, 0.75f),
										Tweens
												.scrollTo(
													sprite,
													(FileUtil.random.nextFloat() - 0.5f)
															* 10
												)
									), EaseType.STOP_GENTLE
						));

	}
}
