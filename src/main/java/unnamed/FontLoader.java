/*
 * Loads a font by name by parsing its .yml description and fetching the texture of the same name
 * as the glyph atlas. A missing description throws FileNotFoundException, which SneakyThrows lets
 * escape undeclared.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

import lombok.SneakyThrows;

public final class FontLoader extends ResourceCache{

    FontLoader(){
        super("fonts/open_sans", false);
    }

    @SneakyThrows
    protected TextRenderer loadFont(String name){
        try(InputStream stream = Resources.openStream(name, "yml")){
            if(stream == null) throw new FileNotFoundException(name + ".yml");

            final StorageData config = ConfigParser.load(stream);
            final Texture atlas = Resources.getTexture(name);

            // A config without an "xadv" entry gets the kerning renderer; any value there selects
            // the bitmap renderer.
            return config.get("xadv") == null ? KerningFontRenderer.load(config, atlas) : BitmapFontRenderer.load(config, atlas);
        }
    }

    @Override
    protected Object loadResource(String key){
        return loadFont(key);
    }
}
