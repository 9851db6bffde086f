/*
 * Runs the game screen's onSkip; the result dialog's Exit button uses it.
 */
package unnamed;

class ExitAction implements Runnable {
	final ResultDialogTask task;

	ExitAction(final ResultDialogTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.screen.onSkip();
	}
}
