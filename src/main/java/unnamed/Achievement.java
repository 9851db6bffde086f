package unnamed;

import java.util.Set;

/**
 * An achievement with a goal, progress, scope and unlock state.
 */
public interface Achievement
{
	Listener getListener();

	AchievementScope getScope();

	Set getRequirements();

	String getKey();

	Texture getIcon();

	String getTitle();

	int getPoints();

	int getGoal();

	boolean isUnlocked();

	long getUnlockTime();

	void setProgress(int progress);

	void reset();
}
