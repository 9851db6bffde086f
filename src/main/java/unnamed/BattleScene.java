package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;
import org.lwjgl.util.vector.Vector2f;
import org.lwjgl.util.vector.Vector3f;
import org.newdawn.slick.openal.Audio;

/**
 * Game scene that owns the update logic, the layered render graph, the camera and the effect
 * emitters. Each tick updates its logic only while not paused; render draws every layer in
 * priority order under the camera transform.
 */
public class BattleScene implements Updatable, Renderable {
	/**
	 * Logic that is updated each tick while the scene is not paused.
	 */
	private final LogicSystem updateManager = new LogicSystem();

	/**
	 * Renders all registered layers by their priority.
	 */
	private final TimedRenderer renderGraph = new TimedRenderer(false);

	/**
	 * Offsets that are summed up into the camera origin.
	 */
	private final List<Vector2f> cameraOffsets = new ArrayList<Vector2f>();

	/**
	 * Scale and offset for all further coordinate transformations.
	 */
	private final Camera2D camera = new Camera2D(Display.getWidth(), Display.getHeight());

	/**
	 * Registers event handlers and dispatches the events to the handlers.
	 */
	private final EventBus eventBus = new EventBus(null);

	/**
	 * Holds the monsters and other entities of the scene.
	 */
	private final World monsterManager;

	/**
	 * Manages the projectiles.
	 */
	private final ProjectileSystem projectileManager;

	/**
	 * Blood particles.
	 */
	public final QuadEmitter bloodParticles =
			new QuadEmitter(Resources.getTexture("img/particles/blood"), new Border(),
			                               30, ImmutableList.of(ParticleModifiers.createScaledAgeRandomizer(30, 0.5f)));

	/**
	 * Hot exhaust and fire particles, used by explosions and rocket trails.
	 */
	public final GradientQuadEmitter thrustParticles =
			new GradientQuadEmitter(Resources.getTexture("img/particles/thrust_04"),
			                                       new Border(BlendMode.ADDITIVE), 10,
			                                       ImmutableList.of(ParticleModifiers.createScaledAgeRandomizer(10, 0.1f)),
			                                       Gradients.sampleColors(Gradients.multiStopGradient(
							                                                      new float[]{0, 0.33333334f, 0.6666667f, 1},
							                                                      new ReadableColor[]{new Color(50, 100, 255),
							                                                                                         new Color(255, 255, 20),
							                                                                                         new Color(150, 40, 20),
							                                                                                         new Color(150, 40, 20, 0)}),
			                                                                     10));

	/**
	 * Particles like {@link #thrustParticles}, only that they are for use only for the less hot F22 engines.
	 */
	public final GradientQuadEmitter f22ThrustParticles =
			new GradientQuadEmitter(Resources.getTexture("img/particles/thrust_04"),
			                                       new Border(BlendMode.ADDITIVE), 5,
			                                       ImmutableList.of(ParticleModifiers.createScaledAgeRandomizer(5, 0.1f)),
			                                       Gradients.sampleColors(Gradients.twoColorGradient(ReadableColor.WHITE,
	                                                                                                                        new Color(127, 255, 255, 63)),
			                                                                     5));

	/**
	 * Dark smoke particles that fade out.
	 */
	public final GradientQuadEmitter smokeParticles =
			new GradientQuadEmitter(Resources.getTexture("img/particles/thrust_03"),
			                                       new Border(), 20,
			                                       ImmutableList.of(ParticleModifiers.createScaledAgeRandomizer(20, 0.2f)),
			                                       Gradients.sampleColors(Gradients.twoColorGradient(ReadableColor.BLACK,
	                                                                                                                        new Color(0, 0, 0, 0)),
			                                                                     20));

	/**
	 * Particles that represent weapon exhaust smoke from guns.
	 */
	public final GradientQuadEmitter muzzleSmokeParticles =
			new GradientQuadEmitter(Resources.getTexture("img/particles/thrust_03"),
			                                       new Border(), 15,
			                                       ImmutableList.of(ParticleModifiers.createScaledAgeRandomizer(15, 0.2f)),
			                                       Gradients.sampleColors(Gradients.twoColorGradient(ReadableColor.DKGREY,
	                                                                                                                        new Color(0, 0, 0, 0)),
			                                                                     15));

	/**
	 * Effects scheduled for interpolation (decals, other images) that will appear on the background level.
	 */
	public final TimelineManager lowGroundEffects = new TimelineManager();

	/**
	 * Effects scheduled for interpolation (decals, other images) that will lie on the ground level.
	 */
	public final TimelineManager groundEffects = new TimelineManager();

	/**
	 * Muzzle flashes, drawn without color grading.
	 */
	public final TimelineManager muzzleFlashEffects = new TimelineManager();

	/**
	 * Animations on the air level.
	 */
	public final TimelineManager airEffects = new TimelineManager();

	/**
	 * Animations on a higher level than {@link #airEffects}.
	 */
	public final TimelineManager highAirEffects = new TimelineManager();

	/**
	 * Whether the game is paused.
	 */
	private boolean paused;

	/**
	 * Number of ticks updated while not paused.
	 */
	private int tickCount;

	private final TransitionManager gameAnimationHandler = new TransitionManager();
	private final FloatingMessages flyingTexts = new FloatingMessages(Resources.getFont(null));

	/**
	 * Post processing of the scene, capturing with its begin renderable and processing with its end renderable.
	 */
	private final PostProcessor postProcess = new PostProcessor();

	private final TintShader colorGrade = new TintShader();
	private final Gradient colorRamp = new SegmentedGradient(new float[]{0, 0.4f, 0.5f, 0.6f, 1},
			new Vector3f[]{new Vector3f(1.3f, 1.3f, 1.3f),
					new Vector3f(1.1f, 1.1f, 1.1f),
					new Vector3f(1.1f, 1.0f, 0.8f),
					new Vector3f(0.8f, 0.8f, 1.2f),
					new Vector3f(0.3f, 0.3f, 0.5f),
			}, Interpolations.vectorInterpolation);

	/**
	 * Bloom pass of the post processing.
	 */
	private final BloomShader postProcessPass = new BloomShader(postProcess.getInverseWidth(), postProcess.getInverseHeight());

	public final CyclingList<Texture> ashTextures;

	public final CyclingList<Texture> deadBodyTextures;
	public final CyclingList<Texture> bloodSplatterTextures;

	/**
	 * Bounds of this battle scene.
	 */
	private final IntRect bounds;

	/**
	 * Layer priorities here set draw order from low to high: background at -2000, ground effects
	 * below projectiles (-1), monsters at 1, air effects and particles above them. The post
	 * process capture at -2100 comes before every scene layer, and its processing at 1900 comes
	 * after them but before the flying texts at 1901. So flying texts are never bloomed.
	 */
	public BattleScene(final IntRect bounds) {
		postProcessPass.setIntensity(1);
		ashTextures = Resources.getTextureCache().getList("img/props/ash");
		deadBodyTextures = Resources.getTextureCache().getList("img/props/dead_bodies");
		bloodSplatterTextures = Resources.getTextureCache().getList("img/props/blood_splatters");
		this.bounds = bounds;
		monsterManager = new World(this);
		projectileManager = new ProjectileSystem(this);
		updateManager.addLogic(gameAnimationHandler, "gameAnimationHandler");
		// Muzzle smoke, muzzle flashes, projectiles, smoke and thrust particles are registered
		// without the color grade wrapper, so updateColorGrade leaves them untinted.
		register(muzzleSmokeParticles, muzzleSmokeParticles, "muzzleSmokeParticleManager", 0, -4);
		// The explosion craters are drawn into the lowest effect layer
		register(lowGroundEffects, wrapWithColorGrade(lowGroundEffects), "lowGroundEffects", 0, -4);
		register(groundEffects, wrapWithColorGrade(groundEffects), "groundEffects", 0, -2);
		register(muzzleFlashEffects, muzzleFlashEffects, "muzzleFlashEffects", 0, -2);
		register(projectileManager, projectileManager, "ProjectileManager", 0, -1);
		register(monsterManager, wrapWithColorGrade(monsterManager), "monsterManager", 0, 1);
		register(airEffects, wrapWithColorGrade(airEffects), "airEffects", 0, 2);
		register(bloodParticles, wrapWithColorGrade(bloodParticles), "bloodParticleManager", 0, 3);
		register(smokeParticles, smokeParticles, "smokeParticleManager", 0, 4);
		register(thrustParticles, thrustParticles, "thrustParticleManager", 0, 5);
		register(f22ThrustParticles, wrapWithColorGrade(f22ThrustParticles), "f22ThrustParticleManager", 0, 6);
		register(highAirEffects, wrapWithColorGrade(highAirEffects), "highAirEffects", 0, 7);
		// Starts capturing for post processing before the scene layers are rendered.
		renderGraph.addRenderer(postProcess.beginRenderable, "postprocess capture", -2100);
		// Processes the captured image after the scene layers, before the flying texts.
		renderGraph.addRenderer(postProcess.endRenderable, "postprocess process", 1900);
		register(flyingTexts, flyingTexts, "FlyingTexts", 0, 1901);
		// The bloom pass is added only after the capture and process renderables are registered.
		postProcess.addPass(postProcessPass, 0.1f);
	}

	/**
	 * The offset is kept by reference, so later changes to the same vector move the camera on the
	 * next render. Adding the same vector twice counts it twice in the sum.
	 */
	public void addCameraOffset(final Vector2f cameraOffset) {
		cameraOffsets.add(cameraOffset);
		flushCameraOffsets();
	}

	/**
	 * Records a hit from {@code position} on all zombies in the disk described by {@code position} and {@code radius}, weighted by the distance from the given position, so that they turn to it.
	 * 
	 * @param position the source of the explosion/disk description
	 * @param radius   the explosion/disk area radius
	 * @param hitPoints the hit recorded at the center of the disk
	 */
	public void damageInRadius(final Positioned position, final float radius, final int hitPoints) {
		// The hit falls off linearly from the full value at the center to zero at the radius.
		// For example, with radius 100, hitPoints 50 and distance 25, the hit is round(50 * 75
		// / 100) = 38. The query rectangle is a square, so the distance check drops its corners.
		final float baseX = position.getX();
		final float baseY = position.getY();
		for (final Entity entity : (List<Entity>) monsterManager.query(new IntRect(baseX - radius, baseY - radius, baseX + radius, baseY + radius))) {
			if (entity instanceof Zombie) {
				final Zombie damageable = (Zombie) entity;
				final float distance = Physics.distance(baseX, baseY, damageable.getX(), damageable.getY());
				// A strict comparison, so an entity exactly on the radius takes no damage.
				// explodeWithSound uses <= instead.
				if (distance < radius) {
					damageable.recordHit(position, Math.round(hitPoints * ((radius - distance) / radius)));
				}
			}
		}
	}

	@Override
	public void update() {
		// While paused, neither the logic nor tickCount advances, so anything timed by ticks stops
		// too.
		if (paused) {
			return;
		}
		updateManager.update();
		tickCount++;
	}

	/**
	 * @return the handler of the game animations, which is not updated while the game is paused
	 */
	public TransitionManager getGameAnimationHandler() {
		return gameAnimationHandler;
	}

	public World getMonsterManager() {
		return monsterManager;
	}

	public EventBus getEventBus() {
		return eventBus;
	}

	public FloatingMessages getFlyingTexts() {
		return flyingTexts;
	}

	public IntRect getBounds() {
		return bounds;
	}

	public int getTickCount() {
		return tickCount;
	}

	public LogicSystem getUpdateManager() {
		return updateManager;
	}

	public PostProcessor getPostProcess() {
		return postProcess;
	}

	public ProjectileSystem getProjectileManager() {
		return projectileManager;
	}

	public TimedRenderer getRenderGraph() {
		return renderGraph;
	}

	public Camera2D getCamera() {
		return camera;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * Registers the given logic and renderable under one name.
	 * 
	 * @param logic the Updatable to add
	 * @param renderable the Renderable to add
	 * @param name the debug name of both
	 * @param effectsPriority the priority of the logic
	 * @param visualsPriority the render priority
	 */
	public void register(final Updatable logic, final Renderable renderable, final String name, final int effectsPriority, final int visualsPriority) {
		updateManager.addLogic(logic, name, effectsPriority);
		renderGraph.addRenderer(renderable, name, visualsPriority);
	}

	@Override
	public void render() {
		// The offsets are summed again here because registered vectors may have changed since the
		// last call.
		flushCameraOffsets();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		// The translation is premultiplied by the zoom because the scale is applied after it.
		// World point (originX, originY) lands at screen (0, 0).
		GL11.glTranslatef(-camera.getOriginX() * camera.getZoom(), -camera.getOriginY() * camera.getZoom(), 0);
		GL11.glScalef(camera.getZoom(), camera.getZoom(), 1);
		renderGraph.render();
		// The matrix mode is set again because the layers may have switched it. The pop must match
		// the push above on the modelview stack.
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPopMatrix();
	}

	/**
	 * Sets the color grade for all ground elements.
	 *
	 * @param position progress time that determines the color grade
	 */
	public void updateColorGrade(final float position) {
		// The position is sampled on the ramp with stops at 0, 0.4, 0.5, 0.6 and 1. The tint goes
		// from a bright 1.3 gray down to a dark bluish 0.3/0.3/0.5 at 1.
		colorGrade.setTintColor((Vector3f) colorRamp.valueAt(position));
	}

	/**
	 * Pause or unpause the game - when paused, the game timer will stop ticking.
	 * 
	 * @param paused whether the game should pause
	 */
	public void setPaused(final boolean paused) {
		this.paused = paused;
	}

	public void explode(final float x, final float y, final float radius, final float damage, final Persistable source) {
		explodeWithSound(x, y, radius, damage, source, Resources.getAudio("sound/47252__nthompson__rocketexpl"));
	}

	public void explodeWithSound(final float x, final float y, final float radius, final float damage,
								 final Persistable source, final Audio explosionSound) {
		for (final Entity entity : (List<Entity>) monsterManager.query(new IntRect(x - radius, y - radius, x + radius, y + radius))) {
			if (entity instanceof Zombie) {
				final Zombie damageable = (Zombie) entity;
				final float distance = Physics.distance(x, y, damageable.getX(), damageable.getY());
				// Knockback uses 1.5 times the radius as its falloff, so an entity at the edge
				// still gets 50 * 0.5 / 1.5 ≈ 16.7. The angle points from the explosion center
				// toward the entity's position argument order as given.
				if (distance <= radius) {
					damageable.damage(Math.round(damage * ((radius - distance) / radius)), source);
					damageable.addPush((float) TrigUtil.angleBetween(damageable.getX(), damageable.getY(), x, y),
								50 * ((radius * 1.5f - distance) / (radius * 1.5f)));
				}
			}
		}
		// The sound plays, and the craters and particles are added, even when nothing was hit.
		explosionSound.playAsSoundEffect(1, 1, false);
		// Each crater fades in over 20 * 60 ticks and has its inner part on a separate layer at
		// the same spot. The outer part is drawn below everything else, and the two get
		// independent random rotations.
		lowGroundEffects.enqueue(
				Timelines.fadeIn(20 * 60, Sprites.createRotatedSprite(Resources.getTexture("img/props/craters/crater"), x, y, FileUtil.random.nextInt(360)), 18 * 60));
		groundEffects.enqueue(
				Timelines.fadeIn(20 * 60, Sprites.createRotatedSprite(Resources.getTexture("img/props/craters/crater_inside"), x, y, FileUtil.random.nextInt(360)), 18 * 60));
		// The ray spacing shrinks as the radius grows. Radius 40 gives (360 / 40) * 4 = 36
		// degrees, or 10 rays. A radius above 1440 makes the increment 0 and the loop never ends.
		// A radius of 0 or less gives a zero or negative increment.
		final int angleIncrement = (int) ((360f / radius) * 4);
		final float base = radius / 10;
		// 3 to 5 lobes. circleSize is the angle width of one lobe, and the thrust speed rises
		// across each lobe to form a ragged ring.
		final float circlePos = 3 + FileUtil.random.nextInt(3);
		final float circleSize = 360f / circlePos;
		final int angleRandomizer = FileUtil.random.nextInt(360);
		for (int i = 0; i < 360; i += angleIncrement) {
			// p takes the values 0.2, 0.4, 0.6 and 0.8, with float steps, so four speed rings per
			// ray.
			for (float p = 0.2f; p < 1; p += 0.2f) {
				smokeParticles.addParticle(new VelocityParticle(x, y, 64, 64,
						TrigUtil.polarToVector(base * p * (0.5f + FileUtil.random.nextFloat()) * 0.7f, i)));
				thrustParticles.addParticle(new VelocityParticle(x, y, 32, 32,
						TrigUtil.polarToVector(base * p * (0.5f + ((i + angleRandomizer) % circleSize) / circleSize) * (0.5f + FileUtil.random.nextFloat()), i)));
			}
		}
	}

	public void launchProjectile(final Gun gun, final float x, final float y, final int lifetime) {
		final Projectile projectile = new Projectile(new ShotGroup(gun), Ballistics.NONE, x, y, 0);
		projectile.addModifier(new LifetimeEffect(projectile, lifetime));
		projectile.addModifier(new StunChance(projectile, 1, 0.01f, 0.05f));
		projectile.addModifier(new SmokeTrailEffect(this, projectile));
		projectileManager.addProjectile(projectile);
	}

	/**
	 * Creates a {@link Renderable} that will apply the color grading shader that can be modified by invoking {@link #updateColorGrade(float)} to the passed renderer.
	 * 
	 * @param renderable the Renderable to wrap
	 * @return the Renderable with a changing shader tint
	 */
	public Renderable wrapWithColorGrade(final Renderable renderable) {
		return Renderables.withProgram(renderable, colorGrade);
	}

	/**
	 * The sum is rounded to whole pixels so layers don't shimmer at fractional camera positions.
	 */
	private void flushCameraOffsets() {
		float x = 0, y = 0;
		for (final Vector2f offset : cameraOffsets) {
			x += offset.x;
			y += offset.y;
		}
		camera.setOrigin(Math.round(x), Math.round(y));
	}
}
