package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

@Order(1)
class StartTest {

	static Button button(Screen2 screen, String text) {
		for (Button button : GameHarness.find(screen.getGui(), Button.class))
			if (button.textObject.getName().equals(text)) return button;
		throw new AssertionError("No button " + text);
	}

	static void click(Element element) {
		element.onClick(Math.round(element.getAbsoluteX()), Math.round(element.getAbsoluteY()));
	}

	@Test
	void introPlaysIntoTheMainMenuWhoseExitStopsTheGame() throws Exception {
		ZombieFragPrelude app = GameHarness.start();
		assertTrue(app.loop instanceof IntroSequence);
		MainMenuScreen menu = GameHarness.runUntil(MainMenuScreen.class);

		List<String> labels = new ArrayList<>();
		for (Button button : GameHarness.find(menu.getGui(), Button.class))
			labels.add(button.textObject.getName());
		assertEquals(Arrays.asList("Start", "Armory", "Achievements", "Highscores", "Config", "Credits", "Exit"), labels);
		assertFalse(Files.readAllLines(Paths.get("prelude.log")).stream().anyMatch(line -> line.contains("[SEVERE]")));

		click(button(menu, "Exit"));
		assertTrue(app.stopped);
		app.stopped = false;
	}
}
