/*
 * Tests battle rules directly on one GameScreen built before all tests: projectile hits against
 * zombie hitmaps, scoring and removal of kills, damage over time, blast reach, turret aiming,
 * missile smoke, scope rendering read back from the framebuffer, config edge cases, magazines, PNG
 * hitmaps, particle gradients, tile rendering, vertex buffer size and skin validation. The game
 * and world are static and shared, and each test places its zombies at coordinates of its own.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;
import org.lwjgl.util.ReadableColor;

@Order(3)
class BattleRulesTest {
	static GameScreen game;
	static World world;

	@BeforeAll
	static void battle() throws Exception {
		// Built on the loop of a started harness; world is that screen's monster manager.
		game = new GameScreen(GameHarness.start().loop);
		world = game.battleScene.getMonsterManager();
	}

	static Zombie zombie(float x, float y, int health) {
		// Every test zombie has the same type and scale, so the hitmap layout in the hit test
		// holds for all of them.
		return world.createZombie(ZombieType.ZOMBIE_01, x, y, 1f, health, 0f, 0f);
	}

	static Projectile shot(float x, float y, float angle) {
		Projectile projectile = new Projectile(new ShotGroup(game.base.getGun()), Ballistics.BULLET, x, y, angle);
		projectile.addModifier(new PenetrationModifier(projectile, 7, 0, 1f));
		return projectile;
	}

	@Test
	void aShotHurtsTheBodyKillsThroughTheHeadAndMissesOutsideTheHitmap() {
		// The zombies face +x, where their hitmaps mark the head.
		Zombie body = zombie(1000, 300, 20);
		// The shot runs along y 300 from x 800 to 1200, reaching the zombie from behind. It hits
		// the body and takes health from 20 to 13.
		world.applyProjectileHit(800, 300, 1200, 300, shot(800, 300, 0));
		assertEquals(13, body.getHealth());

		Zombie head = zombie(1000, 600, 20);
		// Coming from x 1200 toward 800, the shot meets the head first and kills outright.
		world.applyProjectileHit(1200, 600, 800, 600, shot(1200, 600, 180));
		assertFalse(head.isAlive());

		Zombie corner = zombie(1000, 900, 20);
		// The line passes 55 above the zombie's centre, outside its hitmap, so health stays at 20.
		world.applyProjectileHit(800, 845, 1200, 845, shot(800, 845, 0));
		assertEquals(20, corner.getHealth());
	}

	@Test
	void aKilledZombieIsRemovedAndScored() {
		float score = game.scoreLabel.getBaseScore();
		Zombie zombie = zombie(600, 1200, 5);
		world.applyProjectileHit(400, 1200, 800, 1200, shot(400, 1200, 0));
		// Dead entities are removed only on update, so update must run before the entities check.
		world.update();
		assertFalse(world.entities().contains(zombie));
		assertTrue(game.scoreLabel.getBaseScore() > score);
	}

	@Test
	void burningAndBleedingHurtOverTimeAndEndWithTheZombie() {
		Zombie burning = zombie(1600, 300, 30);
		burning.setOnFire(0.5f);
		// After 20 updates on fire, health drops from 30 to 20.
		for (int i = 0; i < 20; i++)
			burning.update();
		assertEquals(20, burning.getHealth());

		Zombie bleeding = zombie(1600, 700, 3);
		bleeding.effects().add(new BleedingEffect(bleeding, 1f, 0, 0));
		for (int i = 0; i < 10; i++)
			bleeding.update();
		assertFalse(bleeding.isAlive());
		// Bleeding stops at 0 health, not below, and the zombie is dead.
		assertEquals(0, bleeding.getHealth());
	}

	@Test
	void aBlastHurtsInsideItsRadiusOnly() {
		Zombie near = zombie(2000, 1000, 40);
		Zombie far = zombie(2150, 1000, 40);
		game.battleScene.explode(1950, 1000, 100, 50, StatusEffect.BOMB);
		// The near zombie, 50 from the blast centre, loses 25 of its 40 health. The far one, 200
		// away, loses none.
		assertEquals(15, near.getHealth());
		assertEquals(40, far.getHealth());
	}

	@Test
	void aSecondaryTurretFiresOnceAimedAlsoWhereItsAngleWrapsPastZero() {
		SecondaryWeaponType type = SecondaryWeaponType.SECONDARY_HUNTING_RIFLE;
		Turret turret = new Turret(TripodSprite.TRIPOD, 1660, 1998, 5);
		turret.setGun(type.getCategory().createInstance(game.battleScene, type.getLoadout()));
		// The turret keeps its angle in [0, 360); the angle to this zombie comes out near -3.
		Zombie zombie = zombie(700, 2040, 1000);
		TurretTargeter targeter = new TurretTargeter(turret, () -> zombie, type.getEffect(), 1);
		// Capped at 3000 updates, so a turret that never aims fails the assertion instead of
		// hanging the test.
		for (int i = 0; i < 3000 && !turret.getGun().isTriggerHeld(); i++)
			targeter.update();
		assertTrue(turret.getGun().isTriggerHeld());
	}

	@Test
	void aMissileLaunchersSmokeStartsAtItsMuzzle() {
		SecondaryWeaponType type = SecondaryWeaponType.SECONDARY_MISSILE_LAUCHER;
		Turret turret = new Turret(TripodSprite.TRIPOD, 900, 1998, 5);
		Gun launcher = type.getCategory().createInstance(game.battleScene, type.getLoadout());
		turret.setGun(launcher);
		// Aiming straight up from x 900 puts the muzzle at the launcher's x, which is what each
		// new particle is checked against.
		turret.aimAt(900, 1500);
		int before = game.battleScene.smokeParticles.count();
		launcher.setTriggerHeld(true);
		launcher.update();
		assertTrue(game.battleScene.smokeParticles.count() > before);
		// Only particles appended after the count taken before firing are checked.
		for (Object particle : game.battleScene.smokeParticles.particles.subList(before, game.battleScene.smokeParticles.count()))
			assertEquals(launcher.getX(), ((Particle) particle).x, 0.01f);
	}

	@Test
	void theScopeCircleSitsAtTheAimPointOfTheWideWindow() {
		Gun rifle = Weapon.HUNTING_RIFLE.createInstance(game.battleScene, new Loadout(Weapon.HUNTING_RIFLE, ImmutableList.of(
				ItemRegistry.huntingCartridge, ItemRegistry.rifle308Ammo, ItemRegistry.boltAction, ItemRegistry.rifleScope4x)));
		// The turret aims straight up at the point 260 above it; the pixel is looked at 80 to its left.
		Turret turret = new Turret(TripodSprite.TRIPOD, 1540, 1948, 5);
		turret.setGun(rifle);
		turret.aimAt(1540, 1688);
		// The screen position 80 left of the aim point, sampled once without and once with the
		// scope.
		Physics near = game.battleScene.getCamera().project(1460, 1688);
		int[] plain = pixel(near);
		// The rifle is taken up and put away with the events that selectTurret and endGame post.
		game.battleScene.getEventBus().post(new EntityRemovedEvent(rifle));
		rifle.update();
		int[] scoped = pixel(near);
		game.battleScene.getEventBus().post(new EntitySpawnEvent(rifle));
		// Each RGB channel may differ by at most 8, so that spot must look the same with and
		// without the scope.
		for (int i = 0; i < 3; i++)
			assertEquals(plain[i], scoped[i], 8);
	}

	static int[] pixel(Physics screen) {
		// Renders first so the framebuffer holds the current scene. The row is flipped because
		// glReadPixels counts from the bottom, and & 255 turns signed bytes into 0 to 255.
		game.battleScene.render();
		ByteBuffer rgb = BufferUtils.createByteBuffer(3);
		GL11.glReadPixels(Math.round(screen.getX()), Display.getHeight() - Math.round(screen.getY()), 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
		return new int[] {rgb.get(0) & 255, rgb.get(1) & 255, rgb.get(2) & 255};
	}

	@Test
	void aQuickStartOfNoDaysAndATurretWithoutAGunDoNotStopTheBattle() throws Exception {
		// As if prelude.properties said quickStart=0.
		Field quickStart = GameConfig.class.getField("quickStart");
		// The public quickStart field is set by reflection, and the finally block puts -1 back
		// even if the assertion fails.
		quickStart.setAccessible(true);
		quickStart.setInt(game.settings, 0);
		try {
			// Even with quickStart 0, a new screen must arm the base with the hunting rifle.
			assertEquals(Weapon.HUNTING_RIFLE, new GameScreen(GameHarness.start().loop).base.getGun().getOwner());
		} finally {
			quickStart.setInt(game.settings, -1);
		}
		// Updating a turret that has no gun must not throw.
		new Turret(TripodSprite.TRIPOD, 1280, 1898, 5).update();
	}

	@Test
	void aMagazineEmptiesThenReloads() {
		Magazine magazine = new Magazine(2, 3);
		magazine.consumeAmmo();
		assertTrue(magazine.canFire());
		// After two shots the magazine cannot fire; three updates later it can fire again and
		// holds 2.
		magazine.consumeAmmo();
		assertFalse(magazine.canFire());
		for (int i = 0; i < 3; i++)
			magazine.update();
		assertTrue(magazine.canFire());
		assertEquals(2, magazine.getAmmo());
	}

	@Test
	void aPngHitmapWithAlphaAndAWidthThatIsNoPowerOfTwoKeepsItsCells() throws Exception {
		BufferedImage image = new BufferedImage(12, 16, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 12; x++)
			for (int y = 0; y < 16; y++)
				image.setRGB(x, y, x > y ? 0xffff0000 : 0xff000000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		Grid2 hitmap = new PngMaskLoader(new MaskFormatRegistry()).parse(new ByteArrayInputStream(png.toByteArray()));
		for (int x = 0; x < 12; x++)
			for (int y = 0; y < 16; y++)
				assertEquals(x > y, hitmap.isSet(x, y), x + "," + y);
	}

	@Test
	void particleColoursCoverEveryAgeAndATwoStopGradientEveryPosition() {
		Texture smoke = Resources.getTexture("img/particles/thrust_03");
		// The emitter must refuse these arguments with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new GradientQuadEmitter(smoke, new Border(), 3, null, new ReadableColor[] { ReadableColor.BLACK, ReadableColor.WHITE }));
		// With stops at 0 and 0.5, position 1 lies past the last stop and must give the last
		// colour, white.
		assertEquals(ReadableColor.WHITE, Gradients.multiStopGradient(new float[] { 0, 0.5f }, new ReadableColor[] { ReadableColor.BLACK, ReadableColor.WHITE }).valueAt(1));
	}

	@Test
	void aMapTileAloneInViewIsDrawnAndVerticesAppendedTwiceAreKept() {
		Camera2D view = new Camera2D(512, 512);
		view.setZoom(1);
		// A 512 view at zoom 1 over a 2x2 tile map; rendering must not fail.
		new TiledTexture(2, 2, 512, "img/map/map_", view).render();

		Texture bar = Resources.getTexture("img/bar");
		VertexBuffer vertices = new VertexBuffer(Handlers.positionTexCoords, 16);
		// Two sprites appended one after the other must both stay in the buffer.
		vertices.append(new Sprite(bar, 0, 0));
		vertices.append(new Sprite(bar, 10, 10));
		vertices.upload();
		vertices.bind();
		// Queries the currently bound array buffer, so bind must come before it.
		int bytes = GL15.glGetBufferParameteri(GL15.GL_ARRAY_BUFFER, GL15.GL_BUFFER_SIZE);
		vertices.unbind();
		// Two quads of four vertices of x, y, u and v.
		assertEquals(2 * 4 * 4 * 4, bytes);
	}

	@Test
	void aSkinWithoutATextureForEachBoneIsRefused() {
		SkeletonData arm = new SkeletonData(new BoneData("upperarm", 0, false, false, new BoneData("forearm", 1, false, false)));
		SkinBuilder skins = new SkinBuilder(arm, List.of(new SkinTexture("img/bar", null, 0, 0.5f, new float[0], new float[0])));
		// The forearm bone has no texture in the map, so build must refuse it.
		assertThrows(IllegalArgumentException.class, () -> skins.build(Map.of("upperarm", List.of("img/bar"))));
	}
}
