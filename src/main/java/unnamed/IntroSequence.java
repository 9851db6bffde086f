/*
 * Intro stage that runs the splash screen. It passes IntroScreen a factory that builds a
 * MainMenuScreen from the app, and schedules three whoosh sounds.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

public class IntroSequence extends IntroScreen
{
	public IntroSequence(ZombieFragPrelude prelude)
	{
		super(prelude, i -> new MainMenuScreen((ZombieFragPrelude)i.getApp()), ImmutableList.of(new SplashScreen()));

		// Each sound is queued through runDelayed with its own delay; the same clip plays at 180
		// and again at 220.
		playSound("sound/intro/128788__fxcreator__24726-woosh", 40);
		playSound("sound/intro/170722__noiseartist__woosh-01", 180);
		playSound("sound/intro/170722__noiseartist__woosh-01", 220);
	}

	private void playSound(String sound, int delay)
	{
		runDelayed(() -> {
			Resources.getAudio(sound).playAsSoundEffect(1f, 1f, false);
		}, delay);
	}
}
