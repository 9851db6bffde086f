/*
 * Texture holding one rendered text layout, together with the renderer that drew it and its name;
 * nearest filtering samples texels without blending neighbours, keeping glyph edges sharp.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_NEAREST;

public class FontTexture extends Texture {
    private final TextRenderer font;
    private final String name;

    FontTexture(int width, int height, String name, TextRenderer font) {
        super(width, height);
        this.name = name;
        this.font = font;
        setFilters(GL_NEAREST, GL_NEAREST);
    }

    public TextRenderer getFont() {
        return font;
    }

    public String getName() {
        return name;
    }
}
