/*
 * Adds the velocity to the position on each update; the vector is held by reference, so changing
 * its components steers the particle.
 */
package unnamed;

import org.lwjgl.util.vector.Vector2f;

public class VelocityParticle extends Particle{

    protected final Vector2f velocity;

    public VelocityParticle(float x, float y, float width, float height, Vector2f velocity){
        super(x, y, width, height);
        this.velocity = velocity;
    }

    @Override
    public void update(){
        x += velocity.x;
        y += velocity.y;
    }
}
