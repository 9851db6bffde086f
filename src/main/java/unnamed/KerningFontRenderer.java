/*
 * Draws text with a proportional bitmap font whose glyphs each have their own advance and whose
 * character pairs can carry a kerning offset. load reads the glyphs and the pair table from a
 * config; wrap, getWidth, computeWidth and drawGlyphs all walk the text the same way, adding each
 * glyph's advance plus the kerning for the pair it forms with the previous character. Characters
 * missing from the map are measured, kerned and drawn as the '?' glyph.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KerningFontRenderer extends TextRenderer {
    private final Map<Character, KerningGlyph> glyphs;
    private final KerningGlyph defaultGlyph;
    /**
     * Keyed by (previous character, current character); the value is added to the pen position
     * before the current glyph, so negative values pull the pair closer.
     */
    private final Table<Character, Character, Integer> kernings;

    public KerningFontRenderer(Texture atlas, int fontSize, int lineHeight, Map<Character, KerningGlyph> glyphs, Table<Character, Character, Integer> kernings) {
        super(atlas, fontSize, lineHeight);
        this.defaultGlyph = glyphs.get('?');
        this.glyphs = glyphs;
        this.kernings = kernings;
    }

    @Override
    public List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        int lineWidth = 0;
        int offset = 0;
        int lineStart = 0;
        Character prevChar = null;
        // Example with every advance 10 and width 41: "ab cd" fits three glyphs (30 < 40) but not
        // a fourth, so findWrapIndex backs up to the space, the line becomes "ab", and the next
        // line starts at the space, which trim removes, giving "cd".
        while (offset < text.length()) {
            char ch = text.charAt(offset);
            // A line break ends the current line, and a \r\n pair counts as one break; the break
            // stays at the start of the next line, where trim removes it, and the code below still
            // measures a glyph for it.
            if (ch == '\n' || ch == '\r') {
                lines.add(text.substring(lineStart, offset).trim());
                if (ch == '\r' && offset + 1 < text.length() && text.charAt(offset + 1) == '\n')
                    offset++;
                lineStart = offset;
                prevChar = null;
                lineWidth = 0;
            }
            KerningGlyph glyph = getGlyph(ch);
            Integer kerning = prevChar != null ? kernings.get(prevChar, glyph.character) : null;
            int nextLineWidth = lineWidth + glyph.xAdvance + (kerning != null ? kerning : 0);
            // A glyph fits only while the running width stays below width - 1.
            if (nextLineWidth < width - 1) {
                lineWidth = nextLineWidth;
                offset++;
                prevChar = glyph.character;
            } else {
                // findWrapIndex counts up to and including the last break character, so the
                // character at offset - 1, normally that break, is left off this line and begins
                // the next.
                offset = lineStart + findWrapIndex(text, lineStart, offset - lineStart);
                lines.add(text.substring(lineStart, offset - 1).trim());
                lineStart = offset - 1;
                prevChar = null;
                lineWidth = 0;
            }
        }
        // Whatever follows the last wrap or break becomes the final line.
        if (lineStart < text.length())
            lines.add(text.substring(lineStart, text.length()).trim());
        return lines;
    }

    @Override
    public void drawGlyphs(float x, float y, CharSequence text, float scaleX, float scaleY) {
        GlState.bindTexture(atlas.getTextureId());
        // Character.MAX_VALUE is used as the previous character, so the first glyph is kerned only
        // if the table holds a pair starting with that value; computeWidth starts the same way,
        // keeping layout widths equal to drawn widths.
        Character prevChar = Character.MAX_VALUE;
        for (int i = 0, n = text.length(); i < n; i++) {
            KerningGlyph glyph = getGlyph(text.charAt(i));
            Integer kerning = kernings.get(prevChar, glyph.character);
            if (kerning != null)
                x += kerning * scaleX;
            GlState.drawQuad(x + glyph.xOffset * scaleX, y + glyph.yOffset * scaleY,
                    x + (glyph.xOffset + glyph.width) * scaleX, y + (glyph.yOffset + glyph.height) * scaleY,
                    glyph.u1, glyph.v1, glyph.u2, glyph.v2);
            x += glyph.xAdvance * scaleX;
            prevChar = glyph.character;
        }
    }

    @Override
    public int getWidth(CharSequence text) {
        int result = 0;
        // No kerning is looked up for the first character here, unlike drawGlyphs and
        // computeWidth.
        Character prevChar = null;
        for (int i = 0, n = text.length(); i < n; i++) {
            KerningGlyph glyph = getGlyph(text.charAt(i));
            Integer kerning = prevChar != null ? kernings.get(prevChar, glyph.character) : null;
            prevChar = glyph.character;
            result += glyph.xAdvance + (kerning != null ? kerning : 0);
        }
        return result;
    }

    @Override
    protected int computeHeight(CharSequence text) {
        int result = 0;
        for (int i = 0; i < text.length(); i++) {
            KerningGlyph glyph = getGlyph(text.charAt(i));
            if (glyph.yOffset + glyph.height > result)
                result = glyph.yOffset + glyph.height;
        }
        return result;
    }

    @Override
    protected int computeWidth(CharSequence text) {
        int result = 0;
        Character prevChar = Character.MAX_VALUE;
        for (int i = 0; i < text.length(); i++) {
            KerningGlyph glyph = getGlyph(text.charAt(i));
            Integer kerning = kernings.get(prevChar, glyph.character);
            if (kerning != null)
                result += kerning;
            result += glyph.xAdvance;
            prevChar = glyph.character;
        }
        return result;
    }

    private KerningGlyph getGlyph(char character) {
        KerningGlyph glyph = glyphs.get(character);
        return glyph != null ? glyph : defaultGlyph;
    }

    public static KerningFontRenderer load(Config file, Texture atlas) throws ConfigLoadException {
        int lineHeight = file.getInt("lineHeight");
        int fontSize = file.getInt("size");
        Map<Character, KerningGlyph> glyphs = new HashMap<>();
        for (String ch : file.getKeys("chars")) {
            Config section = file.getSection("chars." + ch);
            // Glyph and kerning keys are decimal character codes, e.g. "65" for 'A'.
            char character = (char) Integer.valueOf(ch).intValue();
            int x = section.getInt("x");
            int y = section.getInt("y");
            int width = section.getInt("w");
            int height = section.getInt("h");
            int xOffset = section.getInt("xoff");
            int yOffset = section.getInt("yoff");
            int xAdvance = section.getInt("xadv");
            glyphs.put(character, new KerningGlyph(character, atlas.getTextureWidth(), atlas.getTextureHeight(), x, y, width, height, xOffset, yOffset, xAdvance));
        }
        Table<Character, Character, Integer> kernings = HashBasedTable.create();
        // Nested keys kernings.<first>.<second> hold the offset for that pair, both given as
        // character codes.
        for (String first : file.getKeys("kernings"))
            for (String second : file.getKeys("kernings." + first))
                kernings.put((char) Integer.valueOf(first).intValue(), (char) Integer.valueOf(second).intValue(), file.getInt("kernings." + first + "." + second));
        return new KerningFontRenderer(atlas, fontSize, lineHeight, glyphs, kernings);
    }
}
