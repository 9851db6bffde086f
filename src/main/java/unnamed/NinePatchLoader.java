/*
 * Builds a NinePatch from a texture and a YAML file at the same path. The YAML gives the four
 * border widths and an optional linearCenter flag, which defaults to false. loadResource is the
 * hook that delegates here.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

import lombok.SneakyThrows;

public class NinePatchLoader extends ResourceCache {
    public NinePatchLoader() {
        super((Object) null, true);
    }

    @SneakyThrows
    protected NinePatch loadNinePatch(String path) {
        try (
                InputStream input = Resources.openStream(path, "yml")
        ) {
            // A missing YAML file raises FileNotFoundException, which SneakyThrows rethrows
            // without it being declared.
            if (input == null) {
                throw new FileNotFoundException(path + ".yml");
            }
            Config config = ConfigParser.load(input);
            return new NinePatch(
                    Resources.getTexture(path),
                    config.getInt("top"),
                    config.getInt("right"),
                    config.getInt("bottom"),
                    config.getInt("left"),
                    config.getBoolean("linearCenter", false)
            );
        }
    }

    @Override
    protected Object loadResource(String path) {
        return loadNinePatch(path);
    }
}
