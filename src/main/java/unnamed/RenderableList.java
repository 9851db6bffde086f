/*
 * Particle emitter list that draws only while it has particles: it applies the pool, binds the
 * background texture, then runs the renderer, in that order. render just calls draw.
 */
package unnamed;

import java.util.Collection;

import org.lwjgl.util.Renderable;

public abstract class RenderableList extends ParticleEmitter implements Renderable {
    protected final Texture background;

    protected RenderableList(VertexBuffer b, Border spec, int width, Collection list, Texture tex) {
        super(b, spec, width, list);
        this.background = tex;
    }
    public void draw() {
        if (this.particles.size() > 0) {
            this.pool.apply();
            GlState.bindTexture(this.background.getTextureId());
            this.renderer.draw();
        }
    }
    public void render() {
        draw();
    }
}
