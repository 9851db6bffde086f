/*
 * Holds a color and a blend function and sets both on GlState when apply is called. Every
 * constructor funnels into the byte-component one, with white and BlendMode.NORMAL as defaults.
 * ReadableColor arguments are copied component by component into a new Color.
 */
package unnamed;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

public class Border
{
    private final Color color;
    private BlendFunc blendMode;

    public Border()
    {
        this(ReadableColor.WHITE, BlendMode.NORMAL);
    }

    public Border(BlendFunc blendMode)
    {
        this(ReadableColor.WHITE, blendMode);
    }

    public Border(byte r, byte g, byte b, byte a)
    {
        this(r, g, b, a, BlendMode.NORMAL);
    }

    public Border(byte r, byte g, byte b, byte a, BlendFunc blendMode)
    {
        this.color = new Color(r, g, b, a);
        this.blendMode = blendMode;
    }

    public Border(ReadableColor color)
    {
        this(color.getRedByte(), color.getGreenByte(), color.getBlueByte(), color.getAlphaByte(), BlendMode.NORMAL);
    }

    public Border(ReadableColor color, BlendFunc blendMode)
    {
        this(color.getRedByte(), color.getGreenByte(), color.getBlueByte(), color.getAlphaByte(), blendMode);
    }

    public void apply()
    {
        GlState.setColor(color);
        GlState.setBlendFunc(blendMode);
    }

    /**
     * Changes the held Color in place, so the next apply uses the new components; the blend
     * function keeps its constructor value.
     */
    public void setColor(ReadableColor newColor)
    {
        color.setColor(newColor);
    }
}
