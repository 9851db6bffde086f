/*
 * Replaces the app's loop with a fresh GameScreen on the same wrapped loop, for the Play again
 * button.
 */
package unnamed;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

class PlayAgainAction implements Runnable {
	final ResultDialogTask task;

	PlayAgainAction(final ResultDialogTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// If building the screen throws, setLoop is not reached; the error is logged and shown
		// instead.
		try {
			((ZombieFragPrelude) task.screen.app).setLoop(new GameScreen(task.screen.getWrapped()));
		} catch (final Throwable e) {
			Log.error("Failed to initialize game: ", e);
			task.screen.showError("Failed to initialize game: ", e);
		}
	}
}
