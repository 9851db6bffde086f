/*
 * Lets the layout cache build a missing entry by asking the owning renderer to draw the given
 * lines into a new texture.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

import java.util.List;

final class LayoutLoader extends CacheLoader<List<String>, FontTexture> {
    final TextRenderer owner;

    LayoutLoader(TextRenderer owner) {
        this.owner = owner;
    }

    @Override
    public FontTexture load(List<String> key) {
        return owner.createLayout(key);
    }
}
