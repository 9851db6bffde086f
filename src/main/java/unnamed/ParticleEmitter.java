/*
 * Owns the live particles of one effect and their vertex buffer. addParticle runs a new particle
 * through the modifiers in order and keeps it only if it is still younger than the lifetime.
 * update ages every particle, drops the expired ones, updates the rest and has the buffer rebuilt
 * from this emitter's vertices. draw applies the pool, then draws when any particle is live.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class ParticleEmitter implements Vertices, Updatable, Drawable{

    protected final VertexBuffer renderer;
    protected final Border pool;
    /**
     * A linked list, so removals through the iterator during update stay cheap.
     */
    protected final List particles = new LinkedList<>();
    protected final List modifiers;
    protected final int lifetime;

    protected ParticleEmitter(VertexBuffer renderer, Border pool, int lifetime, Collection modifiers){
        this.renderer = renderer;
        this.pool = pool;
        this.lifetime = lifetime;
        // A null or empty collection becomes a shared empty list; otherwise a copy is kept, so
        // later changes to the caller's collection have no effect here.
        this.modifiers = modifiers == null || modifiers.size() <= 0 ? Collections.emptyList() : new ArrayList(modifiers);
    }

    public void addParticle(Particle particle){
        if(modifiers.size() > 0){
            for (Object modifier : this.modifiers) {
                // Each modifier may return a different particle, and the next one receives that
                // result.
                particle = ((ParticleModifier) modifier).apply(particle);
            }
        }

        // For example, with lifetime 60, a modifier that lifts the age to 60 makes the particle be
        // dropped at once.
        if(particle.age < lifetime){
            particles.add(particle);
        }
    }

    @Override
    public void update(){
        if(particles.size() > 0){
            for(final Iterator i = particles.iterator(); i.hasNext();){
                final Particle p = (Particle)i.next();
                // Age rises before the check, so with lifetime 3 a particle added at age 0 is
                // updated twice and removed on the third update.
                p.age ++;

                if(p.age >= lifetime){
                    // Removing through the iterator avoids ConcurrentModificationException.
                    i.remove();
                }else{
                    p.update();
                }
            }

            // Runs whenever the list was non-empty on entry, so the buffer is rebuilt even when
            // this pass removed the last particle.
            renderer.replace(this);
        }
    }

    @Override
    public void draw(){
        // With no live particles nothing is drawn, so older buffer contents are never shown.
        if(particles.size() > 0){
            pool.apply();

            renderer.draw();
        }
    }

    @Override
    public final int count(){
        return particles.size();
    }
}
