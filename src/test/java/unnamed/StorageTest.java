/*
 * Tests two persisted stores: an encrypted settings store and a properties-based display config.
 * The encrypted store must round-trip a list without its plain text in the file, and must come up
 * empty and move the old file aside when the key is wrong. It must also come up empty when the
 * file holds plain text. The config must read a file over its defaults and write back only changed
 * display settings.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@Order(9)
class StorageTest {
	/**
	 * Sixteen ASCII bytes make an AES-128 key; both constructions share it, so the reload can read
	 * what was saved.
	 */
	static final SecretKeySpec KEY = new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.US_ASCII), "AES");

	/**
	 * Each test gets a fresh directory, which is why exactly one backup file is expected.
	 */
	@TempDir
	Path folder;

	@Test
	void encryptedStorageKeepsItsSettingsAndSetsAsideWhatItCannotRead() throws Exception {
		GameHarness.start();
		File file = folder.resolve("store").toFile();
		EncryptedStorage storage = new EncryptedStorage(file, KEY);
		storage.storage.getSection("guns.rifle").set("loadout", Arrays.asList("scope"));
		storage.save();
		// ISO-8859-1 maps every byte to one char, so this checks that the raw bytes do not spell
		// the saved word.
		assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("scope"));
		assertEquals(Arrays.asList("scope"), new EncryptedStorage(file, KEY).storage.getStringList("guns.rifle.loadout"));

		// With a different key, the test expects empty data, the original file gone, and one
		// store.*.bak beside it.
		EncryptedStorage wrongKey = new EncryptedStorage(file, new SecretKeySpec("fedcba9876543210".getBytes(StandardCharsets.US_ASCII), "AES"));
		assertTrue(wrongKey.storage.getData().isEmpty());
		assertFalse(file.exists());
		assertEquals(1, folder.toFile().list((dir, name) -> name.startsWith("store.") && name.endsWith(".bak")).length);

		// Overwrites the file with plain text; loading must give empty data rather than throw.
		Files.write(file.toPath(), "not encrypted".getBytes(StandardCharsets.US_ASCII));
		assertTrue(new EncryptedStorage(file, KEY).storage.getData().isEmpty());
	}

	@Test
	void displaySettingsAreSavedToThePropertiesFileOverTheDefaults() throws Exception {
		File file = folder.resolve("prelude.properties").toFile();
		Files.write(file.toPath(), Arrays.asList("width=800"));
		PreludeConfig config = new PreludeConfig(file);
		assertEquals(800, config.width);
		assertEquals("data", config.getList("dataDirs").get(0));
		// A mode of 800x720, windowed, with the config's own vsync is expected to return false;
		// 1024x768 fullscreen with vsync off is expected to return true.
		assertFalse(config.applyDisplayMode(() -> new org.lwjgl.opengl.DisplayMode(800, 720), () -> false, () -> config.vsync));
		assertTrue(config.applyDisplayMode(() -> new org.lwjgl.opengl.DisplayMode(1024, 768), () -> true, () -> false));

		// A fresh load confirms the second call wrote its values to the file.
		PreludeConfig read = new PreludeConfig(file);
		assertEquals(1024, read.width);
		assertEquals(768, read.height);
		assertTrue(read.fullscreen);
		assertFalse(read.vsync);
		// The default dataDirs value is read but not written out.
		assertFalse(Files.readAllLines(file.toPath()).contains("dataDirs=data"));
	}
}
