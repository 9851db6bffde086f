/*
 * Loads audio through parsers keyed by file extension, with NullAudio as the fallback value. One
 * shared SoundStore is set up once when the class loads.
 */
package unnamed;

import org.newdawn.slick.openal.NullAudio;
import org.newdawn.slick.openal.SoundStore;
import org.newdawn.slick.util.Log;

public final class SoundManager extends ResourceLoader{

    static final SoundStore soundStore;

    static{
        // Turns off verbose logging before the store is initialised.
        Log.setVerbose(false);

        soundStore = SoundStore.get();
        soundStore.init();
    }

    SoundManager(){
        super(new NullAudio(), true);
        parsers.put("ogg", AudioFormat.OGG);
        parsers.put("wav", AudioFormat.WAV);
        parsers.put("wave", AudioFormat.WAV);
        parsers.put("aif", AudioFormat.AIF);
        parsers.put("aiff", AudioFormat.AIF);

        // Each new manager sets the shared store's sound volume to 0.2.
        soundStore.setSoundVolume(.2f);
    }

    public static SoundStore getSoundStore(){
        return soundStore;
    }
}
