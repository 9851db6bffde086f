package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Settings of the prelude: the game's settings and whether achievements are tracked.
 */
public class PreludeConfig extends GameConfig {

	public final boolean achievementsEnabled = getBoolean("achievementsEnabled", true);

	public PreludeConfig(File configFile) throws IOException {
		super(configFile);
	}
}
