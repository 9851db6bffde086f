package unnamed;

/**
 * Something that can be set on fire for a duration and that reports its burn time.
 */
public interface Flammable
{
	void ignite(int duration, Persistable source);

	int getBurnTime();
}
