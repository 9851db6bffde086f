/*
 * Draws monospaced text from a bitmap atlas: load builds the glyph map from a config, wrap cuts
 * text into lines of a fixed character count, and drawGlyphs places one atlas quad per character,
 * moving the pen by the same advance each time. Characters not in the map use the '?' glyph.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapFontRenderer extends TextRenderer {
    private final Map<Character, Glyph> glyphs;
    private final Glyph defaultGlyph;
    /**
     * Horizontal pen step in pixels shared by every character, so a string of n characters is n ×
     * advance wide.
     */
    private final int advance;

    public BitmapFontRenderer(Texture atlas, int fontSize, int lineHeight, Map<Character, Glyph> glyphs, int advance) {
        super(atlas, fontSize, lineHeight);
        // Fallback for characters not in the map; null if the font defines no '?'.
        this.defaultGlyph = glyphs.get('?');
        this.glyphs = glyphs;
        this.advance = advance;
    }

    @Override
    public List<String> wrap(String text, int width) {
        // At least one character per line, even where the width is below the advance.
        int charsPerLine = Math.max(width / advance, 1);
        List<String> lines = new ArrayList<>();
        int len = text.length();
        int offset = 0;
        // The start index is evaluated before offset += runs, so it takes the old offset and the
        // end takes the new one. Example: width 100 and advance 8 allow 12 characters, cut back to
        // just after the last break character within them; findWrapIndex returns at least 1 here,
        // so the loop always advances.
        while (offset < len)
            lines.add(text.substring(offset, offset += findWrapIndex(text, offset, Math.min(charsPerLine, len - offset))).trim());
        return lines;
    }

    @Override
    public void drawGlyphs(float x, float y, CharSequence text, float scaleX, float scaleY) {
        GlState.bindTexture(atlas.getTextureId());
        for (int i = 0, n = text.length(); i < n; i++) {
            Glyph glyph = getGlyph(text.charAt(i));
            // A missing glyph draws nothing, but the pen still moves by advance below, so later
            // characters keep their fixed columns.
            if (glyph != null)
                GlState.drawQuad(x + glyph.xOffset * scaleX, y + glyph.yOffset * scaleY, x + (glyph.xOffset + glyph.width) * scaleX, y + (glyph.yOffset + glyph.height) * scaleY, glyph.u1, glyph.v1, glyph.u2, glyph.v2);
            x += advance * scaleX;
        }
    }

    @Override
    public int getWidth(CharSequence text) {
        return text.length() * advance;
    }

    /**
     * Height is the lowest glyph bottom, yOffset + height, over the text; empty text gives 0.
     */
    @Override
    protected int computeHeight(CharSequence text) {
        int result = 0;
        for (int i = 0; i < text.length(); i++) {
            Glyph glyph = getGlyph(text.charAt(i));
            if (glyph != null && glyph.yOffset + glyph.height > result)
                result = glyph.yOffset + glyph.height;
        }
        return result;
    }

    @Override
    protected int computeWidth(CharSequence text) {
        return text.length() * advance;
    }

    private Glyph getGlyph(char character) {
        Glyph glyph = glyphs.get(character);
        return glyph != null ? glyph : defaultGlyph;
    }

    public static BitmapFontRenderer load(Config file, Texture atlas) throws ConfigLoadException {
        int advance = file.getInt("xadv");
        int lineHeight = file.getInt("lineHeight");
        int fontSize = file.getInt("size");
        Map<Character, Glyph> glyphs = new HashMap<>();
        for (String ch : file.getKeys("chars")) {
            Config section = file.getSection("chars." + ch);
            // Section keys are decimal character codes, so key "65" becomes 'A'; Integer.valueOf
            // throws NumberFormatException on any other key.
            char character = (char) Integer.valueOf(ch).intValue();
            int x = section.getInt("x");
            int y = section.getInt("y");
            int width = section.getInt("w");
            int height = section.getInt("h");
            int xOffset = section.getInt("xoff");
            int yOffset = section.getInt("yoff");
            glyphs.put(character, new Glyph(atlas.getTextureWidth(), atlas.getTextureHeight(), x, y, width, height, xOffset, yOffset));
        }
        return new BitmapFontRenderer(atlas, fontSize, lineHeight, glyphs, advance);
    }
}
