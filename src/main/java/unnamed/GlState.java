/*
 * Caches OpenGL state in static fields so that each setter issues its GL call only when the value
 * differs from the last one it set. The cache tracks colour, blend factors, blend enable, line
 * width, and per-unit texture bindings and enable flags, with the unit arrays indexed by the
 * active unit. The draw helpers bind textures through this cache and then emit immediate-mode
 * quads. The cache matches GL only while all such state changes go through these methods, and
 * reset makes every setter issue its call again.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL13.*;

import org.lwjgl.util.ReadableColor;

public class GlState {
    
    private static int red;
    private static int green;
    private static int blue;
    private static int alpha;
    
    private static int blendSrc;
    private static int blendDst;
    
    /**
     * Last texture id bound per unit, indexed by unit minus GL_TEXTURE0, which limits tracking to
     * the first 32 units.
     */
    private static int[] boundTextures = new int[32];
    /**
     * 1 when enabled and -1 when unknown after reset; no method here stores 0.
     */
    private static int blendEnabled;
    
    private static int activeUnit;
    /**
     * Per-unit texturing flag: 1 enabled, 0 disabled, -1 unknown after reset.
     */
    private static int[] textureEnabled = new int[32];
    
    private static float pointSize;
    private static float lineWidth;
    
    static {
        // Reset calls glActiveTexture through setActiveUnit, so the class must first be used on a
        // thread with a current GL context.
        reset();
    }
    
    // <editor-fold defaultstate="collapsed" desc="Color">
    public static void setColorWithAlpha(ReadableColor color, byte alpha) {
        // Takes red, green and blue from the colour and replaces only its alpha with the given
        // byte.
        setColor(color.getRedByte(), color.getGreenByte(), color.getBlueByte(), alpha);
    }
    
    public static void setColor(ReadableColor color) {
        setColor(color.getRedByte(), color.getGreenByte(), color.getBlueByte(), color.getAlphaByte());
    }
    
    public static void resetColor() {
        // Opaque white, which leaves textured draws untinted under GL's default texture mode.
        setColor((byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF);
    }
    
    public static void setColor(byte red, byte green, byte blue, byte alpha) {
        // Components are compared as stored bytes. The 0xFF set by reset is outside the byte range,
        // so it never equals a real byte.
        if(GlState.red != red || GlState.green != green || GlState.blue != blue || GlState.alpha != alpha) {
            glColor4ub(red, green, blue, alpha);
            GlState.red = red;
            GlState.green = green;
            GlState.blue = blue;
            GlState.alpha = alpha;
        }
    }

    public static void setAlpha(byte alpha) {
        if(GlState.alpha != alpha) {
            // Reuses the cached RGB. Right after reset these are 0xFF.
            glColor4ub((byte) red, (byte) green, (byte) blue, alpha);
            GlState.alpha = alpha;
        }
    }
    // </editor-fold>
    
    public static void drawTexture(Texture t, float x, float y) {
        // Draws the whole image centred on (x, y) at the image's own size.
        drawTextureCentered(t, x, y, t.getImageWidth(), t.getImageHeight());
    }

    public static void drawTexture(Texture t, float x, float y, float angleDeg) {
        drawRotatedTexture(t, x, y, t.getImageWidth(), t.getImageHeight(), angleDeg);
    }
    
    public static void drawTextureCentered(Texture t, float x, float y, float width, float height) {
        bindTexture(t.getTextureId());

        // x and y are the quad's centre, so each corner lies half the width and height away.
        float halfWidth = width / 2;
        float halfHeight = height / 2;

        // Texture coordinates run from 0 to the width and height ratios rather than to 1, so they
        // cover only the image part of the texture.
        drawQuad(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight, 0, 0, t.getWidthRatio(), t.getHeightRatio());
    }
    
    public static void drawRotatedTexture(Texture t, float x, float y, float width, float height, float angleDeg) {
        bindTexture(t.getTextureId());

        float halfWidth = width / 2;
        float halfHeight = height / 2;

        // A zero angle takes the plain axis-aligned quad and skips the trigonometry.
        if (angleDeg == 0) {
            drawQuad(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight, 0, 0, t.getWidthRatio(), t.getHeightRatio());
        } else {
            // Each corner (±halfWidth, ±halfHeight) is rotated by the standard matrix [cos -sin;
            // sin cos]; at 90 degrees sin is 1 and cos is 0, so the first corner lands at (x +
            // halfHeight, y - halfWidth).
            double radAngle = Math.toRadians(angleDeg);
            float sin = (float) Math.sin(radAngle);
            float cos = (float) Math.cos(radAngle);

            bindTexture(t.getTextureId());

            glBegin(GL_QUADS);

        	glTexCoord2f(0, 0);
            glVertex2f(x - halfWidth * cos + halfHeight * sin, y - halfWidth * sin - halfHeight * cos);

        	glTexCoord2f(t.getWidthRatio(), 0);
            glVertex2f(x + halfWidth * cos + halfHeight * sin, y + halfWidth * sin - halfHeight * cos);

        	glTexCoord2f(t.getWidthRatio(), t.getHeightRatio());
            glVertex2f(x + halfWidth * cos - halfHeight * sin, y + halfWidth * sin + halfHeight * cos);
        	
            glTexCoord2f(0, t.getHeightRatio());
            glVertex2f(x - halfWidth * cos - halfHeight * sin, y - halfWidth * sin + halfHeight * cos);

            glEnd();
        }
    }
    
    public static void drawRegion(Texture t, int x1, int y1, int x2, int y2, float x3, float y3, float scale) {
        bindTexture(t.getTextureId());

        // u and v start at the source offset (x3, y3) as a fraction of the texture's size divided
        // by scale, and u2 and v2 add the destination extent the same way; with texture width 512,
        // scale 2, x3 64 and x1..x2 of 0..128, u is 0.0625 and u2 is 0.1875.
        float u  = (x3 / t.getTextureWidth()) / scale;
        float v  = (y3 / t.getTextureHeight()) / scale;
        float u2 = (((x2 - x1) / (float) t.getTextureWidth()) / scale) + u;
        float v2 = (((y2 - y1) / (float) t.getTextureHeight()) / scale) + v;

        drawQuad(x1, y1, x2, y2, u, v, u2, v2);
    }
    
    // <editor-fold defaultstate="collapsed" desc="Primitive Drawing">
    public static void drawQuad(float x1, float y1, float x2, float y2, float u1, float v1, float u2, float v2) {
        // Corners go (x1,y1), (x2,y1), (x2,y2), (x1,y2), each with its matching u/v, so the quad
        // winds around its edge without crossing.
        glBegin(GL_QUADS);

        glTexCoord2f(u1, v1);
        glVertex2f(x1, y1);

        glTexCoord2f(u2, v1);
        glVertex2f(x2, y1);

        glTexCoord2f(u2, v2);
        glVertex2f(x2, y2);

        glTexCoord2f(u1, v2);
        glVertex2f(x1, y2);

        glEnd();
    }
    
    public static void drawRect(float x1, float y1, float x2, float y2) {
        // Uses the same corner order as drawQuad but sets no texture coordinates, so it draws with
        // whatever texture state is current on the active unit.
        glBegin(GL_QUADS);
        {
            glVertex2f(x1, y1);
            glVertex2f(x2, y1);
            glVertex2f(x2, y2);
            glVertex2f(x1, y2);
        }
        glEnd();
    }
    // </editor-fold>
    
    public static void bindTexture(int textureId) {
        // Enables texturing on the active unit first, so any texture bound here is used by the
        // next draw.
        enableTexture();
        // The cache is per unit, so a texture bound on another unit does not count for this one.
        if (boundTextures[activeUnit] != textureId) {
            glBindTexture(GL_TEXTURE_2D, textureId);
            boundTextures[activeUnit] = textureId;
        }
    }
    
    public static void setActiveUnit(int unit) {
        // Takes a GL_TEXTUREn constant and stores its offset from GL_TEXTURE0 as the array index;
        // GL_TEXTURE3 becomes 3.
        int index = unit - GL_TEXTURE0;
        if(activeUnit != index) {
            glActiveTexture(unit);
            activeUnit = index;
        }
    }
    
    public static void setBlendFunc(BlendFunc func) {
        setBlendFunc(func.sourceFactor(), func.destFactor());
    }
    
    /**
     * Same factor pairs as BlendMode.ADDITIVE and BlendMode.NORMAL.
     */
    public static void setAdditiveBlend() { setBlendFunc(GL_SRC_ALPHA, GL_ONE); }
    public static void setNormalBlend() { setBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA); }
    
    public static void setBlendFunc(int sfactor, int dfactor) {
        // Blending is switched on even when the factors match the cache, so callers need no
        // separate enableBlend.
        enableBlend();
        if (blendSrc != sfactor || blendDst != dfactor) {
            glBlendFunc(sfactor, dfactor);
            blendSrc = sfactor;
            blendDst = dfactor;
        }
    }
    
    public static void setLineWidth(float newValue) {
        if(lineWidth != newValue) {
            glLineWidth(newValue);
            lineWidth = newValue;
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="OpenGL Capability Enable/Disable">
    public static void enableBlend() {
        // Compares against 1 rather than 0 so that the unknown -1 left by reset also triggers
        // glEnable.
        if (blendEnabled != 1) {
            glEnable(GL_BLEND);
            blendEnabled = 1;
        }
    }
    
    public static void enableTexture() {
        if (textureEnabled[activeUnit] != 1) {
            glEnable(GL_TEXTURE_2D);
            textureEnabled[activeUnit] = 1;
        }
    }
    
    public static void disableTexture() {
        // Enable and disable act only on the active unit; call setActiveUnit first to change
        // another unit.
        if (textureEnabled[activeUnit] != 0) {
            glDisable(GL_TEXTURE_2D);
            textureEnabled[activeUnit] = 0;
        }
    }
    // </editor-fold>
    
    public static void reset() {
        // Values no setter stores, so the next setter always issues its GL call: 0xFF for the
        // colour bytes (which are stored signed, 0xFF as -1) and -1 for the rest.
        red = 0xFF;
        green = 0xFF;
        blue = 0xFF;
        alpha = 0xFF;

        for(int i = 0; i < boundTextures.length; i++) {
            boundTextures[i] = -1;
        }
        
        blendSrc = -1;
        blendDst = -1;
        
        for(int i = 0; i < textureEnabled.length; i++) {
            textureEnabled[i] = -1;
        }
        blendEnabled = -1;
        
        pointSize = -1;
        lineWidth = -1;

        // -1 matches no real unit index, so the next call always issues glActiveTexture and leaves
        // unit 0 active.
        activeUnit = -1;
        setActiveUnit(GL_TEXTURE0);
    }
}
