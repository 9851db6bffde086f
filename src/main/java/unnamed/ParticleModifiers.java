/*
 * Builds modifiers that add a random amount to a new particle's age.
 */
package unnamed;

public class ParticleModifiers{

    public static ParticleModifier createAgeRandomizer(int maxAge){
        return new RandomAgeModifier(maxAge);
    }

    public static ParticleModifier createScaledAgeRandomizer(int pLifetime, float scale){
        // Lifetime 100 and scale 0.5 give bound 51; the +1 keeps the bound positive after
        // truncation.
        return createAgeRandomizer((int)(pLifetime * scale) + 1);
    }
}
