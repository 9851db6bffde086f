/*
 * Counts each won game as one progress unit before the base class stores it.
 */
package unnamed;

class PlayerKillTracker extends ProgressTracker {
	public PlayerKillTracker(final Achievement achievement) {
		super(achievement);
	}

	@Override
	@Subscribe
	public void onGameEndProgress(final ShotEvent p) {
		if (p.isWon()) {
			addProgress(1);
		}
		super.onGameEndProgress(p);
	}
}
