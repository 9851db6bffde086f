/*
 * Checks the configuration store. Values and nested sections set by dotted path survive a save and
 * load through ConfigParser. Missing or malformed values raise ConfigLoadException unless a
 * default is given. A Config built with another separator splits its paths on that character.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;

class ConfigTest {

	@Test
	void settingIsSavedAndReadBack() throws Exception {
		StorageData data = new StorageData();
		data.set("guns.rifle.loadout", Arrays.asList("scope", "laser"));
		// getSection creates the nested section, so the value lands at
		// achievements.first_blood.progress.
		data.getSection("achievements.first_blood").set("progress", 3);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ConfigParser.save(data, out);

		StorageData read = ConfigParser.load(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(Arrays.asList("scope", "laser"), read.getStringList("guns.rifle.loadout"));
		assertEquals(3, read.getInt("achievements.first_blood.progress"));
		// For a missing path, the call with a default returns that default; findSection returns
		// null for an absent section.
		assertEquals(0, read.getInt("achievements.other.progress", 0));
		assertNull(read.findSection("guns.pistol"));
	}

	@Test
	void missingOrWrongValuesAreReported() throws Exception {
		StorageData data = ConfigParser.load(new ByteArrayInputStream("debug: maybe\n".getBytes(StandardCharsets.UTF_8)));
		assertThrows(ConfigLoadException.class, () -> data.getBoolean("debug"));
		// The default is also returned when the stored value is not a boolean.
		assertEquals(true, data.getBoolean("debug", true));
		assertThrows(ConfigLoadException.class, () -> data.getInt("width"));
		// A document whose top level is a list cannot be loaded.
		assertThrows(ConfigLoadException.class, () -> ConfigParser.load(new ByteArrayInputStream("- a list\n".getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	void aConfigWithAnotherSeparatorSetsAndReadsItsNestedPaths() {
		Config config = new Config('/', new LinkedHashMap());
		config.set("guns/rifle/loadout", Arrays.asList("scope"));
		config.getSection("achievements/first_blood").set("progress", 3);
		assertEquals(Arrays.asList("scope"), config.get("guns/rifle/loadout"));
		assertEquals(3, config.get("achievements/first_blood/progress"));
	}
}
