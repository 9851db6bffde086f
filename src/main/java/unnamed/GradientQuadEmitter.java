/*
 * Writes each live particle as a textured quad whose four vertices all share one colour, picked by
 * the particle's age, so its tint can change over its life. Each vertex is eight floats (x, y, u,
 * v, r, g, b, a), making 32 floats per particle.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Collection;

import org.lwjgl.util.ReadableColor;

public final class GradientQuadEmitter extends RenderableList{

    /**
     * Indexed by particle age; the emitter keeps ages below lifetime, and the constructor check
     * makes every such index valid.
     */
    private final ReadableColor[] colors;

    public GradientQuadEmitter(Texture background, Border pool, int lifetime, Collection modifiers, ReadableColor[] colors){
        super(new VertexBuffer(Handlers.positionTexCoordsColor), pool, lifetime, modifiers, background);

        // Requires a colour for each age from 0 to lifetime - 1.
        if(colors.length < lifetime) throw new IllegalArgumentException("Must provide a color for each particle age.");
        this.colors = colors;
    }

    @Override
    public void write(FloatBuffer buffer){
        for (Object present : this.particles) {
            final Particle p = (Particle) present;
            final Quad q = p.getCorners();

            // A particle keeps its own colour for one update only, since age rises by one on each
            // emitter update.
            final ReadableColor color = colors[p.age];

            // Scales 0 to 255 channels to the 0 to 1 range, e.g. 255 gives 1.0 and 0 gives 0.0.
            final float r = color.getRed() / 255f;
            final float g = color.getGreen() / 255f;
            final float b = color.getBlue() / 255f;
            final float a = color.getAlpha() / 255f;

            // Vertices follow the corner order of getCorners, with texture coordinates (0,0),
            // (widthRatio,0), (widthRatio,heightRatio), (0,heightRatio).
            buffer.put(q.x1)
                    .put(q.y1)
                    .put(0)
                    .put(0)
                    .put(r)
                    .put(g)
                    .put(b)
                    .put(a)
                    .put(q.x2)
                    .put(q.y2)
                    .put(background.getWidthRatio())
                    .put(0)
                    .put(r)
                    .put(g)
                    .put(b)
                    .put(a)
                    .put(q.x3)
                    .put(q.y3)
                    .put(background.getWidthRatio())
                    .put(background.getHeightRatio())
                    .put(r)
                    .put(g)
                    .put(b)
                    .put(a)
                    .put(q.x4)
                    .put(q.y4)
                    .put(0)
                    .put(background.getHeightRatio())
                    .put(r)
                    .put(g)
                    .put(b)
                    .put(a);
        }
    }
}
