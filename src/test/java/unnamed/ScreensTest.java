/*
 * Walks through screens reached from the main menu and two services of the running game: the
 * credits, the config dialog on a virtual display, the screenshot key, and delayed tasks run by
 * the loop.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

@Order(11)
class ScreensTest {

	@Test
	void theCreditsRunAndReturnToTheMenu() throws Exception {
		MainMenuScreen menu = GameHarness.menu();
		StartTest.click(StartTest.button(menu, "Credits"));
		CreditsScreen credits = GameHarness.runUntil(CreditsScreen.class);
		// The credits GUI must contain the Third Party Software label, and Escape must then return
		// to the same menu instance.
		assertTrue(GameOverTest.texts(credits.getGui()).contains("Third Party Software"));
		GameHarness.run(10);
		GameOverTest.type(credits, Keyboard.KEY_ESCAPE, '\0');
		GameHarness.run(1);
		assertEquals(menu, GameHarness.start().loop);
	}

	@Test
	void theConfigDialogReportsAVirtualDisplayWithoutRefreshRate() throws Exception {
		MainMenuScreen menu = GameHarness.menu();
		StartTest.click(StartTest.button(menu, "Config"));
		GameHarness.ticks(2);
		// Xvfb lists its only mode at 0 Hz, and the dialog offers 60 Hz modes.
		assertTrue(GameOverTest.texts(menu.dialogs.activeDialog).get(0).startsWith("No suitable display mode found (0/1)."));
		GameOverTest.type(menu, Keyboard.KEY_RETURN, '\0');
		GameHarness.ticks(10);
	}

	@Test
	void theScreenshotKeyWritesThePictureOfTheWindow() throws Exception {
		GameHarness.run(1);
		// listFiles returns null while the screenshots folder does not exist, so in that case the
		// expected count is 1.
		File[] before = new File("screenshots").listFiles();
		Field global = KeyboardManager.class.getDeclaredField("instance");
		global.setAccessible(true);
		// The keyboard manager's global instance is read by reflection and must handle the SysRq
		// key press.
		assertTrue(((KeyboardManager) global.get(null)).dispatch(Keyboard.KEY_SYSRQ, '\0', true));
		ThreadPoolExecutor saving = (ThreadPoolExecutor) Resources.getExecutor();
		// Polls up to 100 times, 100 ms apart, until the resource executor has completed every
		// task it was given, since the picture is written by that executor.
		for (int i = 0; i < 100 && saving.getCompletedTaskCount() < saving.getTaskCount(); i++)
			Thread.sleep(100);
		File[] after = new File("screenshots").listFiles();
		assertEquals(before == null ? 1 : before.length + 1, after.length);
		// The last listed file must be an image as wide as the display.
		assertEquals(Display.getWidth(), ImageIO.read(after[after.length - 1]).getWidth());
	}

	@Test
	void aDelayedTaskThatDelaysAnotherLetsTheRestRunInTheSameTick() throws Exception {
		GameLoop screen = GameHarness.start().loop;
		List<String> ran = new ArrayList<>();
		// A delayed task that delays another must not stop the second task from running in the
		// same tick; the inner task runs on the next tick.
		screen.runDelayed(() -> {
			ran.add("first");
			screen.runDelayed(() -> ran.add("delayed by the first"), 1);
		}, 1);
		screen.runDelayed(() -> ran.add("second"), 1);
		GameHarness.tick();
		assertEquals(Arrays.asList("first", "second"), ran);
		GameHarness.tick();
		assertEquals(Arrays.asList("first", "second", "delayed by the first"), ran);
	}
}
