package unnamed;

/**
 * Counts progress toward one achievement. OVERALL scope starts from the saved value. Progress is
 * saved on restart and at game end only when it is above that saved value.
 */
abstract class ProgressTracker implements Listener {
	private final Achievement tracker;
	private int progress;

	ProgressTracker(final Achievement tracker) {
		this.tracker = tracker;
		if (tracker.getScope() == AchievementScope.OVERALL) {
			progress = tracker.getProgress();
		}
	}

	@Subscribe
	public void onRestart(final GameEvent p) {
		if (progress > tracker.getProgress()) {
			// Store the progress when it exceeds the saved value.
			tracker.setProgress(progress);
		}
	}

	@Subscribe
	public void onGameEndProgress(final ShotEvent p) {
		if (progress > tracker.getProgress()) {
			// Store the progress when it exceeds the saved value.
			tracker.setProgress(progress);
		}
	}

	protected final void addProgress(final int progressToAdd) {
		// AT_ONCE scope keeps the largest single amount instead of summing.
		if (tracker.getScope() != AchievementScope.AT_ONCE) {
			progress += progressToAdd;
		} else {
			if (progressToAdd > progress) {
				progress = progressToAdd;
			}
		}
		// Unlocks at most once. The unlocked event goes to the shared bus, not to the scene bus.
		if (progress >= tracker.getGoal() && !tracker.isUnlocked() && Achievement2.canUnlock(tracker)) {
			tracker.unlock();
			EventBus.getInstance().post(new AchievementUnlockedEvent(tracker));
		}
	}
}
