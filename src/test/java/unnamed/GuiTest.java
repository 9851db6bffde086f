/*
 * Exercises widgets and rendering against the running game: packing screens into columns and rows,
 * button clicks, dialog keys, the event bus, font wrapping, post-processing registration,
 * transitions, the GL colour reset and toast drawing. Tests that draw, read pixels or load assets
 * first call GameHarness.start so the shared game and its display are running.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

@Order(10)
class GuiTest {

	/**
	 * Records every GameEvent delivered to its subscribed method, in delivery order.
	 */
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
		// A column of a 60x20 and a 20x40 child with padding 10 and gap 5 has width 60+2·10=80 and
		// height 20+5+40+2·10=85.
		Screen column = new Screen(wide, small).packColumn(10, 5);
		assertEquals(80, column.getWidth());
		assertEquals(85, column.getHeight());
		assertEquals(-22f, wide.getPosY());
		assertEquals(13f, small.getPosY());

		small.setAlignment(Anchor.BOTTOM);
		// A row of the same children has width 60+5+20+2·10=105 and height 40+2·10=60, taller
		// child plus padding; with bottom alignment the small child's y is 0.
		Screen row = new Screen(wide, small).packRow(10, 5);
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
		// A press 200 pixels to the right must not both be handled and run the action; a press on
		// the button's own position must do both, exactly once.
		assertFalse(menu.getGui().handleMouse(x + 200, y, 0, true) && !clicked.isEmpty());
		assertTrue(menu.getGui().handleMouse(x, y, 0, true));
		assertEquals(1, clicked.size());
		menu.getGui().removeChild(button);
	}

	@Test
	void dialogsCloseWithReturnAndEscape() throws Exception {
		MainMenuScreen menu = GameHarness.menu();
		List<String> closed = new ArrayList<>();
		// The same OK/Cancel dialog is opened twice: Return runs the OK action and Escape the
		// cancel action, and each closes the dialog.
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
		// The LevelEvent does not reach the GameEvent handler, so one event is recorded and
		// LevelEvent has no listeners.
		bus.post(new LevelEvent(1));
		assertEquals(1, recorder.events.size());
		assertTrue(bus.hasListeners(GameEvent.class));
		assertFalse(bus.hasListeners(LevelEvent.class));
	}

	@Test
	void aMonospacedTextWrappedNarrowerThanOneCharacterTakesOneCharacterPerLine() throws Exception {
		GameHarness.start();
		// Wrapping two characters to 5 pixels must give one character per line; the preemptive
		// timeout fails the test after ten seconds, so a wrap that never ends cannot hang the run.
		assertEquals(List.of("a", "b"), assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Assets.monoFont.wrap("ab", 5)));
	}

	@Test
	void theMenusPostProcessingIsRegisteredOnceHoweverOftenItIsAskedFor() throws Exception {
		MainMenuScreen menu = GameHarness.menu();
		// After asking for the post-processing and refreshing the render schedule, exactly one
		// entry may be labelled postprocess capture.
		menu.getPostProcess();
		menu.renders.refresh();
		int captures = 0;
		for (Object entry : menu.renders.sortedEvents)
			if (((ScheduledEntry) entry).label.equals("postprocess capture")) captures++;
		assertEquals(1, captures);
	}

	@Test
	void transitionsRebuildTheirMoveWhenEnqueuedAgainAndTakeOnesEnqueuedByAnotherThreadMeanwhile() throws Exception {
		GameHarness.start();
		TransitionManager animations = new TransitionManager();
		Spacer box = new Spacer(10);
		Transition slide = AnimationFactory.createTweenAnimation(box, 2, 10, 0);
		// Each round of four updates moves the box 10 further, to 10 and then to 20, so the second
		// enqueue builds its move from where the first one ended.
		for (int run = 1; run <= 2; run++) {
			animations.enqueue(slide);
			for (int i = 0; i < 4; i++)
				animations.update();
			assertEquals(10f * run, box.getPosX());
		}

		Transition later = TransitionFactory.delay(1);
		Thread other = new Thread(() -> animations.enqueue(later));
		// This transition's builder starts a thread that enqueues later and then parks for 200 ms,
		// so that enqueue happens while update is still running; the next update must start it.
		animations.enqueue(new Transition(1, () -> {
			other.start();
			LockSupport.parkNanos(200_000_000L);
			return Tweens.noop();
		}));
		animations.update();
		other.join();
		animations.update();
		assertTrue(later.isStarted());
	}

	@Test
	void theColourIsSetToWhiteAfterTheGlStateIsReset() throws Exception {
		GameHarness.start();
		// The colour is set to transparent black first, so white afterwards can only come from the
		// reset calls.
		GL11.glColor4f(0, 0, 0, 0);
		GlState.reset();
		GlState.resetColor();
		FloatBuffer color = BufferUtils.createFloatBuffer(16);
		GL11.glGetFloat(GL11.GL_CURRENT_COLOR, color);
		assertEquals(List.of(1f, 1f, 1f, 1f), List.of(color.get(0), color.get(1), color.get(2), color.get(3)));
	}

	@Test
	void aToastsTextEndsLeftOfItsSpinner() throws Exception {
		GameHarness.start();
		ToastOverlay toast = new ToastOverlay(Resources.getTexture("img/gui/loading"));
		toast.addMessage(this, "Saving screenshot");
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		toast.render();
		// The text is drawn around 120 pixels above the bottom, left of the spinner's left edge.
		int width = Display.getWidth() - 120, rows = 40;
		ByteBuffer band = BufferUtils.createByteBuffer(width * rows * 4);
		GL11.glReadPixels(0, 100, width, rows, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, band);
		int right = -1;
		for (int i = 0; i < width * rows; i++)
			if (band.get(i * 4) != 0) right = Math.max(right, i % width);
		assertTrue(right > 0 && right <= Display.getWidth() - 150, "text ends at " + right);
	}
}
