/*
 * Checks achievements end to end in the running game. Surviving past a minute must unlock
 * SURVIVALIST_1, show the pop-up and store the flag in the encrypted achievements file. The
 * achievements screen must list titles with progress, and the pop-up checkbox must write its value
 * to prelude.properties and be read back by a newly started game.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Charsets;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

@Order(7)
class AchievementsTest {

	@Test
	void survivingAMinuteUnlocksWithAPopupAndIsKept() throws Exception {
		// Resetting first means an unlock left over from an earlier run cannot make the test pass.
		Achievements.SURVIVALIST_1.reset();
		GameScreen game = BattleTest.startBattle();
		for (int i = 0; i < 61 * 60; i++) {
			// Hit points are restored on every tick so the base cannot fall before the goal is
			// reached.
			game.hitPointsLeft = 100;
			GameHarness.tick();
		}
		assertTrue(Achievements.SURVIVALIST_1.isUnlocked());
		assertTrue(GameOverTest.texts(game.getGui()).contains("Achievement Unlocked"));
		// Reads the file on disk through a separate EncryptedStorage, so the check covers what was
		// written, not only the in-memory state.
		Config kept = new EncryptedStorage(new File("achievements"), new SecretKeySpec("CHANGEME_AES_KEY".getBytes(Charsets.US_ASCII), "AES")).storage;
		assertTrue(kept.getBoolean("achievements.survivalist_i.unlocked"));
	}

	@Test
	void theScreenListsTheAchievementsWithProgressAndKeepsThePopupToggle() throws Exception {
		StartTest.click(StartTest.button(GameHarness.menu(), "Achievements"));
		AchievementsScreen screen = GameHarness.runUntil(AchievementsScreen.class);
		List<String> texts = GameOverTest.texts(screen.getGui());
		assertTrue(texts.contains("Survivalist I") && texts.contains("Hunter"));
		// At least one achievement with a goal of 100 must show its current count.
		assertTrue(texts.stream().anyMatch(text -> text.matches("Progress: \\d+/100")));

		Checkbox popups = GameHarness.find(screen.getGui(), Checkbox.class).get(0);
		StartTest.click(popups);
		assertFalse(popups.isChecked());
		assertTrue(Files.readAllLines(Paths.get("prelude.properties")).contains("showAchievementUnlockedPopups=false"));
		StartTest.click(popups);
		// A second click restores the checkbox, and the new value is checked through the config of
		// a freshly started game.
		assertEquals(true, ((GameConfig) GameHarness.start().getConfig()).getBoolean("showAchievementUnlockedPopups"));
	}
}
