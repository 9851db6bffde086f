/*
 * Adds a random value from 0 to bound - 1 to a particle's age and returns the same particle.
 */
package unnamed;

class RandomAgeModifier implements ParticleModifier{

    private final int bound;

    RandomAgeModifier(int bound){
        this.bound = bound;
    }

    @Override
    public Particle apply(Particle p){
        p.age += FileUtil.random.nextInt(bound);

        return p;
    }
}
