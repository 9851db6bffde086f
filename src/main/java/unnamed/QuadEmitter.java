/*
 * Writes each particle as four textured vertices of four floats each (x, y, u, v), 16 per
 * particle, in the corner order of getCorners. Texture coordinates span 0 to widthRatio and 0 to
 * heightRatio of the background.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Collection;

public final class QuadEmitter extends RenderableList{

    public QuadEmitter(Texture background, Border pool, int lifetime, Collection modifiers){
        super(new VertexBuffer(Handlers.positionTexCoords), pool, lifetime, modifiers, background);
    }

    @Override
    public void write(FloatBuffer buffer){
        for (Object present : this.particles) {
            final Particle p = (Particle) present;
            final Quad q = p.getCorners();

            // Corners 1 to 4 map to texture corners (0,0), (widthRatio,0),
            // (widthRatio,heightRatio), (0,heightRatio).
            buffer
                    .put(q.x1)
                    .put(q.y1)
                    .put(0)
                    .put(0)
                    .put(q.x2)
                    .put(q.y2)
                    .put(background.getWidthRatio())
                    .put(0)
                    .put(q.x3)
                    .put(q.y3)
                    .put(background.getWidthRatio())
                    .put(background.getHeightRatio())
                    .put(q.x4)
                    .put(q.y4)
                    .put(0)
                    .put(background.getHeightRatio());
        }
    }
}
