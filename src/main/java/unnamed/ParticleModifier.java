/*
 * Transforms a particle as it is added; the returned particle replaces the input.
 */
package unnamed;

public interface ParticleModifier{

    Particle apply(Particle particle);
}
