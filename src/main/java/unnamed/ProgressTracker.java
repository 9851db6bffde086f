/*
 * Tracks progress toward one achievement. Subclasses call addProgress from their event handlers,
 * and the restart and game-end handlers save progress only when it beats the stored value.
 */
package unnamed;

abstract class ProgressTracker implements Listener {
	private final Achievement achievement;
	private int progress;

	ProgressTracker(final Achievement achievement) {
		this.achievement = achievement;
		// Only OVERALL achievements resume from saved progress; others start at zero.
		if (achievement.getScope() == AchievementScope.OVERALL) {
			progress = achievement.getProgress();
		}
	}

	@Subscribe
	public void onRestart(final GameEvent p) {
		if (progress > achievement.getProgress()) {
			// Store the progress when it exceeds the saved value.
			achievement.setProgress(progress);
		}
	}

	@Subscribe
	public void onGameEndProgress(final ShotEvent p) {
		if (progress > achievement.getProgress()) {
			// Store the progress when it exceeds the saved value.
			achievement.setProgress(progress);
		}
	}

	protected final void addProgress(final int progressToAdd) {
		// AT_ONCE keeps the largest single amount, so adds of 3 then 2 leave 3.
		if (achievement.getScope() != AchievementScope.AT_ONCE) {
			progress += progressToAdd;
		} else {
			if (progressToAdd > progress) {
				progress = progressToAdd;
			}
		}
		// Unlocking also needs Achievements.canUnlock and is posted on the global bus.
		if (progress >= achievement.getGoal() && !achievement.isUnlocked() && Achievements.canUnlock(achievement)) {
			achievement.unlock();
			EventBus.getInstance().post(new AchievementUnlockedEvent(achievement));
		}
	}
}
