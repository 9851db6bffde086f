/*
 * Contract for one achievement: display data, scope, requirements, goal and progress, plus calls
 * to unlock it, set progress or reset it.
 */
package unnamed;

import java.util.Set;

public interface Achievement
{
	Listener getListener();

	AchievementScope getScope();

	Set getRequirements();

	String getKey();

	Texture getIcon();

	String getTitle();

	String getDescription();

	int getPoints();

	int getGoal();

	int getProgress();

	boolean isUnlocked();

	void unlock();

	long getUnlockTime();

	void setProgress(int progress);

	void reset();
}
