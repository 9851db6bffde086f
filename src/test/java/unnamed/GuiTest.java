package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

@Order(10)
class GuiTest {

	public static class Recorder implements Listener {
		final List<Event> events = new ArrayList<>();

		@Subscribe
		public void onGame(GameEvent event) {
			events.add(event);
		}
	}

	@Test
	void screensPackTheirChildrenInColumnsAndRows() throws Exception {
		GameHarness.start();
		Spacer wide = new Spacer(60, 20), small = new Spacer(20, 40);
		Screen column = new Screen(wide, small).packHorizontally(10, 5);
		assertEquals(80, column.getWidth());
		assertEquals(85, column.getHeight());
		assertEquals(-22f, wide.getPosY());
		assertEquals(13f, small.getPosY());

		small.setAlignment(Anchor.BOTTOM);
		Screen row = new Screen(wide, small).packVertically(10, 5);
		assertEquals(105, row.getWidth());
		assertEquals(60, row.getHeight());
		assertEquals(-12f, wide.getPosX());
		assertEquals(33f, small.getPosX());
		assertEquals(0f, small.getPosY());
	}

	@Test
	void aClickedButtonRunsItsAction() throws Exception {
		MainMenuScreen menu = GameHarness.menu();
		List<String> clicked = new ArrayList<>();
		Button button = new Button("Press", () -> clicked.add("pressed"));
		menu.getGui().addChild(button.setPosition(0, 300));
		int x = Math.round(button.getAbsoluteX()), y = Math.round(button.getAbsoluteY());
		assertFalse(menu.getGui().handleMouse(x + 200, y, 0, true) && !clicked.isEmpty());
		assertTrue(menu.getGui().handleMouse(x, y, 0, true));
		assertEquals(1, clicked.size());
		menu.getGui().removeChild(button);
	}

	@Test
	void dialogsCloseWithReturnAndEscape() throws Exception {
		MainMenuScreen menu = GameHarness.menu();
		List<String> closed = new ArrayList<>();
		for (int key : new int[] { Keyboard.KEY_RETURN, Keyboard.KEY_ESCAPE }) {
			menu.showDialog(Dialog.createOkCancelDialog(Dialog.createContent("Sure?"), () -> closed.add("ok"), () -> closed.add("cancel")));
			GameHarness.ticks(2);
			assertTrue(menu.dialogOpen);
			GameOverTest.type(menu, key, '\0');
			GameHarness.ticks(10);
			assertFalse(menu.dialogOpen);
		}
		assertEquals(List.of("ok", "cancel"), closed);
	}

	@Test
	void theEventBusDeliversEventsOfTheExactClassToItsListeners() {
		EventBus bus = new EventBus(null);
		Recorder recorder = new Recorder();
		bus.register(recorder);
		bus.post(new GameEvent());
		bus.post(new LevelEvent(1));
		assertEquals(1, recorder.events.size());
		assertTrue(bus.hasListeners(GameEvent.class));
		assertFalse(bus.hasListeners(LevelEvent.class));
	}

	@Test
	void aMonospacedTextWrappedNarrowerThanOneCharacterTakesOneCharacterPerLine() throws Exception {
		GameHarness.start();
		assertEquals(List.of("a", "b"), assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Assets.monoFont.wrap("ab", 5)));
	}
}
