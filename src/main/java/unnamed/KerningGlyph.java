/*
 * Atlas cell of one proportional glyph, with texture coordinates scaled to 0..1 like Glyph, plus
 * its own advance and its character; the character lets the fallback '?' glyph be kerned as '?'
 * rather than as the character it replaced.
 */
package unnamed;

class KerningGlyph {
    final char character;
    final int width;
    final int height;
    final int xOffset;
    final int yOffset;
    final int xAdvance;
    final float u1;
    final float v1;
    final float u2;
    final float v2;

    KerningGlyph(char character, float atlasWidth, float atlasHeight, int x, int y, int width, int height,
            int xOffset, int yOffset, int xAdvance) {
        this.character = character;
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.xAdvance = xAdvance;
        u1 = x / atlasWidth;
        v1 = y / atlasHeight;
        u2 = (x + width) / atlasWidth;
        v2 = (y + height) / atlasHeight;
    }
}
