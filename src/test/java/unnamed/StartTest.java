/*
 * Checks the start of the game: the intro leading into the main menu, its buttons, a log without
 * severe entries, the Exit button stopping the app, and the reading of a multi-size window icon.
 * The button and click helpers are used by other test classes to press menu buttons.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.io.LittleEndianDataOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

@Order(1)
class StartTest {

	/**
	 * Returns the first button in tree order whose text matches, and fails the test if none does.
	 */
	static Button button(GameLoop screen, String text) {
		for (Button button : GameHarness.find(screen.getGui(), Button.class))
			if (button.textObject.getName().equals(text)) return button;
		throw new AssertionError("No button " + text);
	}

	static void click(Element element) {
		// Clicks at the element's absolute position, rounded to whole pixels.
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
		// The flag is cleared so the shared app, which later test classes keep stepping, is not
		// left stopped.
		app.stopped = false;
	}

	@Test
	void aWindowIconOfManySizesIsReadWhole(@TempDir Path folder) throws Exception {
		int[] sizes = { 24, 32, 48, 64 };
		File icon = folder.resolve("many.ico").toFile();
		try (LittleEndianDataOutputStream out = new LittleEndianDataOutputStream(new FileOutputStream(icon))) {
			// Written little-endian, this gives the ICO header's reserved 0 and type 1, followed
			// by the image count.
			out.writeInt(0x10000);
			out.writeShort(sizes.length);
			// Images start after the 6-byte header and one 16-byte directory entry per size, so
			// with 4 sizes the first image is at 70.
			int offset = 6 + 16 * sizes.length;
			for (int size : sizes) {
				// Each image is a 40-byte bitmap header, 32-bit pixels and a 1-bit mask whose rows
				// are padded to 32 bits; for size 24 that is 40+2304+96=2440.
				int length = 40 + 4 * size * size + (size + 31) / 32 * 4 * size;
				out.write(new byte[] { (byte) size, (byte) size, 0, 0, 1, 0 });
				out.writeShort(32);
				out.writeInt(length);
				out.writeInt(offset);
				offset += length;
			}
			for (int size : sizes) {
				out.writeInt(40);
				out.write(new byte[36]);
				for (int i = 0; i < size * size; i++)
					out.writeInt(0xff400011 | size << 8);
				out.write(new byte[(size + 31) / 32 * 4 * size]);
			}
		}
		ByteBuffer[] images = ImageLoader.loadImageBuffers(icon);
		for (int i = 0; i < sizes.length; i++) {
			// Each buffer must hold exactly width·height·4 bytes, so the mask adds nothing.
			assertEquals(4 * sizes[i] * sizes[i], images[i].remaining());
			for (int pixel = 0; pixel < images[i].remaining(); pixel += 4)
				assertEquals(Arrays.asList((byte) 0x40, (byte) sizes[i], (byte) 0x11, (byte) 0xff),
						Arrays.asList(images[i].get(pixel), images[i].get(pixel + 1), images[i].get(pixel + 2), images[i].get(pixel + 3)), sizes[i] + " at " + pixel);
		}
	}
}
