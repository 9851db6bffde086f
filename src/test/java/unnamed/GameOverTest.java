/*
 * Plays a battle to its loss and checks the result dialog, the name entry and the saved highscore.
 * It then checks the highscore list in the main menu and a single edit of a suggested name. Each
 * test deletes the highscores file first, so only scores written here are read back. The type and
 * texts helpers are also used by other test classes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

@Order(5)
class GameOverTest {

	/**
	 * Dispatches a key press and then its release to the screen's key events, as a keyboard would.
	 */
	static void type(GameLoop screen, int key, char c) {
		screen.keyEvents.dispatch(key, c, true);
		screen.keyEvents.dispatch(key, c, false);
	}

	/**
	 * Collects the text of every Label in the element's tree in tree order, skipping labels that
	 * have no text object.
	 */
	static List<String> texts(Element element) {
		List<String> texts = new ArrayList<>();
		for (Label label : GameHarness.find(element, Label.class))
			if (label.textObject != null) texts.add(label.textObject.getName());
		return texts;
	}

	@Test
	void theLostBattleEndsInTheResultAndTheNamedScoreIsSavedBeforePlayingAgain() throws Exception {
		Files.deleteIfExists(Paths.get("highscores"));
		GameScreen game = BattleTest.startBattle();
		game.scoreLabel.accumulateBaseScore();
		// With no hit points left, the battle ends within three ticks and shows the overrun
		// message.
		game.hitPointsLeft = 0;
		GameHarness.ticks(3);
		assertTrue(game.gameOver);
		assertTrue(texts(game.dialogs.activeDialog).contains("You were overrun by zombies!"));

		// Return closes the result dialog, and twenty ticks give the highscore dialog time to
		// appear.
		type(game, Keyboard.KEY_RETURN, '\r');
		GameHarness.ticks(20);
		// The highscore dialog's name field holds the suggested name, which is replaced.
		for (int i = 0; i < 10; i++)
			type(game, Keyboard.KEY_BACK, '\b');
		type(game, Keyboard.KEY_A, 'A');
		type(game, Keyboard.KEY_L, 'l');
		// Two Returns get past the name entry; twenty ticks later the loop is a new GameScreen,
		// not the old one.
		type(game, Keyboard.KEY_RETURN, '\r');
		type(game, Keyboard.KEY_RETURN, '\r');
		GameHarness.ticks(20);

		assertNotSame(game, GameHarness.start().loop);
		assertTrue(GameHarness.start().loop instanceof GameScreen);
		List<String> table = texts(new HighscoreTable().buildScreen(null));
		// A fresh table reads the saved file; the label after "1." holds the top name, which must
		// be the typed Al.
		assertEquals("Al", table.get(table.indexOf("1.") + 1));
	}

	@Test
	void theMenusHighscoresListTheSavedScoresInTheirOrder() throws Exception {
		Files.deleteIfExists(Paths.get("highscores"));
		MainMenuScreen menu = GameHarness.menu();
		StartTest.click(StartTest.button(menu, "Highscores"));
		GameHarness.ticks(2);
		// Without a highscores file, the dialog shows the None placeholder.
		assertTrue(texts(menu.dialogs.activeDialog).contains("--- None ---"));
		type(menu, Keyboard.KEY_ESCAPE, '\0');
		GameHarness.ticks(10);

		HighscoreTable table = new HighscoreTable();
		// Scores are added out of order, and the dialog must list them highest first: high 20,
		// middle 10, low 5.
		table.addScore("low", 5, "1:00");
		table.addScore("high", 20, "Rescued");
		table.addScore("middle", 10, "2:00");
		table.save();
		StartTest.click(StartTest.button(menu, "Highscores"));
		GameHarness.ticks(2);
		List<String> texts = texts(menu.dialogs.activeDialog);
		assertTrue(texts.indexOf("high") < texts.indexOf("middle") && texts.indexOf("middle") < texts.indexOf("low"));
		type(menu, Keyboard.KEY_ESCAPE, '\0');
		GameHarness.ticks(10);
	}

	@Test
	void aSingleEditOfTheSuggestedNameIsSaved() throws Exception {
		Files.deleteIfExists(Paths.get("highscores"));
		HighscoreTable table = new HighscoreTable();
		table.addScore("Player", 10, "1:00");
		table.buildScreen(null);
		// One backspace in the field built for Player leaves Playe, which is what save must write.
		table.nameField.onKey(Keyboard.KEY_BACK, '\b', new KeyState());
		table.save();
		assertTrue(texts(new HighscoreTable().buildScreen(null)).contains("Playe"));
	}
}
