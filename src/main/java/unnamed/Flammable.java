package unnamed;

/**
 * Marks things that take damage from a source and report health; Entity.setOnFire requires it.
 */
public interface Flammable
{
	void damage(int amount, Persistable source);

	int getHealth();
}
