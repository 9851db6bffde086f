/*
 * Drives whole battles through the shared game: each test clicks Start on the main menu, steps the
 * loop tick by tick, and checks zombies, guns, turrets, the rescue timer and the keys for pausing
 * and leaving. In long runs the tests set game.hitPointsLeft to 100 before every tick so the base
 * lives until unlocks arrive. They reach into game fields and scheduled entries to find zombies
 * and turrets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

@Order(4)
class BattleTest {

	/**
	 * Runs up to 2000 rendered frames until the loop is a GameScreen; Class.cast throws if the
	 * battle never starts.
	 */
	static GameScreen startBattle() throws Exception {
		StartTest.click(StartTest.button(GameHarness.menu(), "Start"));
		return GameHarness.runUntil(GameScreen.class);
	}

	/**
	 * Returns the first living zombie in the monster manager's order, or null while none is alive,
	 * so callers can poll it each tick.
	 */
	static Zombie firstZombie(GameScreen game) {
		for (Object entity : game.battleScene.getMonsterManager().entities())
			if (entity instanceof Zombie && ((Zombie) entity).isAlive()) return (Zombie) entity;
		return null;
	}

	@Test
	void zombiesWalkInAndTheGunAimedAtTheMouseShootsThem() throws Exception {
		GameScreen game = startBattle();
		Zombie zombie = null;
		// Zombies appear only after some time, so this loop ticks up to 3000 times until one is
		// alive.
		for (int i = 0; i < 3000 && zombie == null; i++) {
			GameHarness.tick();
			zombie = firstZombie(game);
		}
		float startY = zombie.getY();
		// Once the zombie has walked into view, the mouse follows it with the trigger held.
		for (int i = 0; i < 6000 && zombie.isAlive(); i++) {
			Physics screen = game.battleScene.getCamera().project(zombie);
			if (screen.getY() > 0) {
				// The projected y is flipped against the display height, because the mouse counts
				// y from the other edge.
				Mouse.setCursorPosition(Math.round(screen.getX()), Display.getHeight() - Math.round(screen.getY()));
				// The trigger is set again on every tick in which the zombie is on screen.
				game.base.getGun().setTriggerHeld(true);
			}
			GameHarness.tick();
		}
		GameHarness.run(1);
		assertFalse(zombie.isAlive());
		// A larger y than at first shows that the zombie walked in before it died.
		assertTrue(zombie.getY() > startY);
		assertTrue(game.scoreLabel.getTotalScore() > 0);
	}

	@Test
	void rReloadsAndNumberKeysPickTurretsOnceUnlocked() throws Exception {
		GameScreen game = startBattle();
		Gun rifle = game.base.getGun();
		// Ammo is spent first so the magazine is below capacity when R is typed.
		rifle.getMagazine().consumeAmmo();
		GameOverTest.type(game, Keyboard.KEY_R, '\0');
		assertTrue(rifle.getMagazine().isReloading());

		GameOverTest.type(game, Keyboard.KEY_2, '\0');
		// Before the shotgun is unlocked, key 2 leaves the rifle in place.
		assertSame(rifle, game.base.getGun());
		// The shotgun unlocks after its price of 50 in seconds, which the turret lives to see.
		for (int i = 0; i < 50 * 60; i++) {
			game.hitPointsLeft = 100;
			GameHarness.tick();
		}
		GameOverTest.type(game, Keyboard.KEY_2, '\0');
		assertNotSame(rifle, game.base.getGun());
		// The new gun's owner must be the shotgun weapon.
		assertSame(Weapon.SHOTGUN, game.base.getGun().getOwner());
	}

	@Test
	void secondaryTurretsComeAndFireThenTheRescueTimerBringsTheBombsAndTheRescue() throws Exception {
		GameScreen game = startBattle();
		// The helping arm unlocks after its price of 160 in seconds and is moved into place.
		for (int i = 0; i < 160 * 60 + 400; i++) {
			game.hitPointsLeft = 100;
			GameHarness.tick();
		}
		TurretTargeter helper = null;
		// The helper turret is found through its targeter's entry among the scheduled updates; if
		// there are several such entries, the last one wins.
		for (ScheduledEntry entry : game.updates.sortedEvents)
			if (entry.target instanceof TurretTargeter) helper = (TurretTargeter) entry.target;
		assertTrue(helper.turret.getY() < 2048);
		// A full magazine at one instant may be a reload just done, so a shot is awaited a while.
		Magazine magazine = helper.turret.getGun().getMagazine();
		boolean fired = false;
		for (int i = 0; i < 1200 && !fired; i++) {
			game.hitPointsLeft = 100;
			GameHarness.tick();
			fired = magazine.getAmmo() < magazine.getCapacity() || magazine.isReloading();
		}
		assertTrue(fired);

		// With one tick left, the next tick runs the timer out, so the battle is finished and no
		// longer active.
		game.timeLeftTicks = 1;
		GameHarness.tick();
		assertTrue(game.finished);
		assertFalse(game.active);
		// Every monster is cast to Zombie and killed with the bomb effect; three ticks later the
		// game is over and shows the rescue text.
		for (Object entity : game.battleScene.getMonsterManager().entities())
			((Zombie) entity).killWith(StatusEffect.BOMB);
		GameHarness.ticks(3);
		assertTrue(game.gameOver);
		assertTrue(GameOverTest.texts(game.dialogs.activeDialog).contains("You were rescued!"));
	}

	@Test
	void spacePausesAndResumesAndEscapeLeavesTheBattle() throws Exception {
		GameScreen game = startBattle();
		// Space toggles pause: while paused, ten runs leave the scene's tick count unchanged, and
		// after the second press ten runs add exactly ten.
		GameOverTest.type(game, Keyboard.KEY_SPACE, '\0');
		int ticks = game.battleScene.getTickCount();
		GameHarness.run(10);
		assertEquals(ticks, game.battleScene.getTickCount());
		GameOverTest.type(game, Keyboard.KEY_SPACE, '\0');
		GameHarness.run(10);
		assertEquals(ticks + 10, game.battleScene.getTickCount());

		// Escape leaves the battle, and one run later the loop is the main menu.
		GameOverTest.type(game, Keyboard.KEY_ESCAPE, '\0');
		GameHarness.run(1);
		assertTrue(GameHarness.start().loop instanceof MainMenuScreen);
	}
}
