/*
 * Atlas cell of one glyph: pixel size and draw offset, plus texture coordinates scaled to 0..1,
 * e.g. x 32 and width 16 in a 256-wide atlas give u1 0.125 and u2 0.1875.
 */
package unnamed;

class Glyph {
    final int width;
    final int height;
    final int xOffset;
    final int yOffset;
    final float u1;
    final float v1;
    final float u2;
    final float v2;

    Glyph(float atlasWidth, float atlasHeight, int x, int y, int width, int height, int xOffset, int yOffset) {
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        u1 = x / atlasWidth;
        v1 = y / atlasHeight;
        u2 = (x + width) / atlasWidth;
        v2 = (y + height) / atlasHeight;
    }
}
