package unnamed;

import java.lang.reflect.Constructor;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.Display;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

/**
 * Starts the game once in this JVM, as its main class does, in the working folder of the tests
 * (target/test-run) with the data of game/, and steps its loop.
 */
final class GameHarness {
	/**
	 * Only one game per JVM; every test class shares it and its loop.
	 */
	private static ZombieFragPrelude app;

	private GameHarness() {
	}

	/**
	 * synchronized so that two threads cannot create two games.
	 */
	static synchronized ZombieFragPrelude start() throws Exception {
		if (app == null) {
			// The natives folder gets links to the system's LWJGL and OpenAL libraries.
			Path natives = Files.createDirectories(Paths.get("natives", "linux"));
			link(natives.resolve("liblwjgl.so"), Paths.get("/usr/lib/jni/liblwjgl.so"));
			try (DirectoryStream<Path> libs = Files.newDirectoryStream(Paths.get("/usr/lib"), "*-linux-gnu*")) {
				for (Path lib : libs) {
					// If several multiarch folders hold OpenAL, the link to the last one found
					// wins.
					if (Files.exists(lib.resolve("libopenal.so.1"))) link(natives.resolve("libopenal.so"), lib.resolve("libopenal.so.1"));
				}
			}
			// Removed so that each run starts with no saved log, achievements, loadouts or
			// highscores.
			for (String file : Arrays.asList("prelude.log", "achievements", "armory", "highscores"))
				Files.deleteIfExists(Paths.get(file));
			Files.copy(Paths.get("../../game/prelude.ico"), Paths.get("prelude.ico"), StandardCopyOption.REPLACE_EXISTING);
			// Xvfb reports its display mode at 0 Hz.
			Files.write(Paths.get("prelude.properties"), Arrays.asList("dataDirs=../../game/data", "framerate=0"));
			Constructor<ZombieFragPrelude> constructor = ZombieFragPrelude.class.getDeclaredConstructor();
			// The constructor is not accessible, so it is opened through reflection.
			constructor.setAccessible(true);
			app = constructor.newInstance();
		}
		return app;
	}

	static ZombieFragPrelude app() {
		return app;
	}

	private static void link(Path link, Path target) throws Exception {
		// createSymbolicLink fails when the link already exists, so any old link is removed first.
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, target);
	}

	/**
	 * Runs the loop for the given number of updates, rendering the last one.
	 */
	static void run(int updates) {
		ticks(updates);
		app.loop.render();
		Display.update();
	}

	/**
	 * One update of the loop, not rendered.
	 */
	static void tick() {
		// Handles the window's messages without rendering or swapping buffers.
		Display.processMessages();
		app.loop.update();
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++)
			tick();
	}

	/**
	 * The element and all elements below it that are of the given class, in the order of the tree.
	 */
	static <T extends Element> List<T> find(Element element, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(element)) found.add(type.cast(element));
		if (element instanceof CompositeWidget)
			for (Element child : ((CompositeWidget) element).getChildren())
				found.addAll(find(child, type));
		return found;
	}

	/**
	 * The main menu, left or built as the intro does.
	 */
	static MainMenuScreen menu() throws Exception {
		start();
		// Any other running loop is replaced by a new menu.
		if (!(app.loop instanceof MainMenuScreen)) app.setLoop(new MainMenuScreen(app));
		return (MainMenuScreen) app.loop;
	}

	/**
	 * Starts the game and runs it until its loop is a screen of the given class.
	 */
	static <T extends GameLoop> T runUntil(Class<T> screen) throws Exception {
		start();
		// At most 2000 rendered updates; if the screen never comes, the cast throws
		// ClassCastException.
		for (int i = 0; i < 2000 && !screen.isInstance(app.loop); i++)
			run(1);
		return screen.cast(app.loop);
	}
}
