/*
 * Base event that carries one Achievement, fixed at construction and read back through
 * achievement().
 */
package unnamed;

public abstract class AchievementEventBase implements Event
{
	protected final Achievement achievement;

	public AchievementEventBase(final Achievement achievement)
	{
		this.achievement = achievement;
	}

	public Achievement achievement()
	{
		return achievement;
	}
}
