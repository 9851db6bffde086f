package unnamed;

class HighscoreSubmitAction implements Runnable {
	final ResultDialogTask task;
	private final HighscoreTable result;

	HighscoreSubmitAction(final ResultDialogTask task, final HighscoreTable result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// The name field may be absent, in which case there is nothing to focus.
		if (result.nameField != null) {
			result.nameField.grabFocus();
		}
	}
}
