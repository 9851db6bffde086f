package unnamed;

import java.io.InputStream;

import lombok.SneakyThrows;

import org.newdawn.slick.openal.AudioLoader;

/**
 * Sound file formats that Slick's audio loader reads.
 */
public enum AudioFormat implements ResourceParser {
    OGG, WAV, AIF;

    @Override
    @SneakyThrows
    public Object parse(InputStream input) {
        // The constant's name is the format name passed to the loader, so the names must stay as
        // they are.
        return AudioLoader.getAudio(name(), input);
    }
}
