/*
 * Reads game flags from a config file loaded through DisplayConfig. Field initializers run after
 * super(configFile) returns, so each getter sees the loaded data; flags default to false and
 * quickStart to -1.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class GameConfig extends DisplayConfig {

	public final boolean debug = getBoolean("debug", false);
	public final boolean unlockTurrets = getBoolean("unlockTurrets", false);
	public final boolean unlockLaunchers = getBoolean("unlockLaunchers", false);
	public final boolean invincible = getBoolean("invincible", false);
	public final int quickStart = getInt("quickStart", -1);
	public final boolean showAllAchievements = getBoolean("showAllAchievements", false);
	/**
	 * Has no default. A conversion failure surfaces as ConfigLoadException from this constructor.
	 */
	public final boolean showAchievementUnlockedPopups = getBoolean("showAchievementUnlockedPopups");
	
	public GameConfig(File configFile) throws IOException {
		super(configFile);
	}

}
