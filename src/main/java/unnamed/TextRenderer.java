/*
 * Base for bitmap font renderers: subclasses measure, wrap and draw glyphs, and this class adds
 * alignment helpers and caches pre-rendered text. getLayout and getWrappedLayout key a cache by a
 * list of lines; on a miss the cache calls createLayout, which sizes a texture from the lines and
 * draws every line into it through the shared render target.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_ONE;
import static org.lwjgl.opengl.GL11.GL_RGBA;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TextRenderer {
    /**
     * One render target shared by every renderer instance for drawing layouts into textures.
     */
    protected final static RenderTarget renderer = new RenderTarget();
    protected static final Set<Character> wordBreakChars = new HashSet<>(Arrays.asList(' ', ',', '.', '!', '\n', '\r'));
    protected final Texture atlas;
    protected final int fontSize;
    /**
     * No size or expiry limit is configured, so each distinct line list keeps its texture in the
     * cache.
     */
    private final LoadingCache<List<String>, FontTexture> layoutCache = CacheBuilder.newBuilder().build(new LayoutLoader(this));
    private final int lineHeight;

    protected TextRenderer(Texture atlas, int fontSize, int lineHeight) {
        this.atlas = atlas;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
    }

    public abstract List<String> wrap(String text, int width);

    public abstract int getWidth(CharSequence text);

    public int getLineHeight() {
        return lineHeight;
    }

    public FontTexture getLayout(String text) {
        return layoutCache.getUnchecked(ImmutableList.of(text));
    }

    public FontTexture getWrappedLayout(String text, int width) {
        return layoutCache.getUnchecked(wrap(text, width));
    }

    public void drawText(int x, int y, CharSequence text) {
        drawScaledAt(x, y, text, 1);
    }

    public void drawAligned(int x, int y, CharSequence text, Anchor anchor) {
        // A factor of 0.5 + d × 0.5 gives 0, 0.5 or 1 of the size: with width 100, RIGHT shifts x
        // by 100 so the text ends at x, and LEFT leaves x unchanged.
        drawScaledAt(x - computeWidth(text) * (0.5f + anchor.getDx() * 0.5f), y - getLineHeight() * (0.5f + anchor.getDy() * 0.5f), text, 1);
    }

    public void drawPlainText(int x, int y, CharSequence text) {
        drawScaled(x, y, text, 1);
    }

    public void drawScaled(int x, int y, CharSequence text, float scale) {
        drawScaledAt(x - computeWidth(text) * scale * 0.5f, y - getLineHeight() * scale * 0.5f, text, scale);
    }

    protected abstract void drawGlyphs(float x, float y, CharSequence text, float scaleX, float scaleY);

    protected abstract int computeHeight(CharSequence text);

    protected abstract int computeWidth(CharSequence text);

    protected FontTexture createLayout(List<String> text) {
        int width = Math.min(maxWidth(text), 2048);
        int height = Math.min(computeHeight(text.get(text.size() - 1)) + (text.size() - 1) * this.lineHeight, 2048);

        // Round texture dimensions up to even numbers
        if (width % 2 != 0)
            width++;
        if (height % 2 != 0)
            height++;

        FontTexture layout = new FontTexture(width, height, text.get(0), this);
        layout.allocate(GL_RGBA);
        // Additive blending, so where glyph quads overlap their colours add instead of replacing
        // each other.
        GlState.setBlendFunc(GL_ONE, GL_ONE);
        GlState.resetColor();
        renderer.beginFrame(layout);
        float y = -1;
        int lineIndex = 0;
        for (String line : text) {
            // Scales of 2 / texture size map pixel units onto the -1 to 1 span starting at -1;
            // line i starts i × lineHeight pixels further along y, converted the same way.
            drawGlyphs(-1, y + (float) lineIndex++ * this.lineHeight / layout.getTextureHeight() * 2, line, 2.0f / layout.getTextureWidth(), 2.0f / layout.getTextureHeight());
        }
        renderer.endFrame();
        return layout;
    }

    private void drawScaledAt(float x, float y, CharSequence text, float scale) {
        drawGlyphs(x, y, text, scale, scale);
    }

    private int maxWidth(List<String> text) {
        int result = 0;
        for (String t : text)
            result = Math.max(result, computeWidth(t));
        return result;
    }

    protected static int findWrapIndex(CharSequence text, int offset, int maxCharCount) {
        // Returns how many characters from offset go on the line: the rest if it fits, else the
        // count up to and including the last break character, else a hard cut at maxCharCount. For
        // "hello world", offset 0 and 8, the space at index 5 gives 6.
        if (offset + maxCharCount >= text.length()) {
            return text.length() - offset;
        } else {
            int wrapIndex = maxCharCount;
            while (wrapIndex > 0 && !wordBreakChars.contains(text.charAt(offset + wrapIndex - 1)))
                wrapIndex--;
            return wrapIndex > 0 ? wrapIndex : maxCharCount;
        }
    }
}
