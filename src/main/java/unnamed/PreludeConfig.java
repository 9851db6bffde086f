package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Settings of the prelude: the game's settings and whether achievement pop-ups are shown.
 */
public class PreludeConfig extends GameConfig {

	/**
	 * Copied once after super(configFile) has run, so later changes to the parent field are not
	 * seen here.
	 */
	public final boolean achievementsEnabled = showAchievementUnlockedPopups;

	public PreludeConfig(File configFile) throws IOException {
		super(configFile);
	}
}
