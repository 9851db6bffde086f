/*
 * Event for an unlocked achievement; AchievementListener reacts to it by showing a pop-up.
 */
package unnamed;

public class AchievementUnlockedEvent extends AchievementEventBase
{
	public AchievementUnlockedEvent(final Achievement achievement)
	{
		super(achievement);
	}
}
