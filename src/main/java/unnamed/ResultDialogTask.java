/*
 * When run, opens the highscore dialog. It shows one row with the suggested name, the total score
 * and a time description, plus Play again and Exit buttons. OK focuses the name field, and closing
 * the dialog saves.
 */
package unnamed;

class ResultDialogTask implements Runnable {
	final GameScreen screen;
	private final boolean win;

	ResultDialogTask(final GameScreen screen, final boolean win) {
		this.screen = screen;
		this.win = win;
	}

	@Override
	public void run() {
		final String name = screen.settings.getString("highscoreNameSuggestion", "Unknown");
		final String scoreTimeDesc;
		// A loss with time left shows the time elapsed since the five-minute start. For example,
		// 12000 ticks left gives 18000 - 12000 = 6000 ticks, which formats as 1:40.
		if (win) {
			scoreTimeDesc = "Rescued";
		} else if (screen.timeLeftTicks > 0) {
			scoreTimeDesc = screen.formatTime(5 * 60 * 60 - screen.timeLeftTicks);
		} else {
			scoreTimeDesc = "Airstrike";
		}
		final HighscoreTable result = new HighscoreTable();
		result.addScore(name, screen.scoreLabel.getTotalScore(), scoreTimeDesc);
		screen.showDialog(Dialog.createWithButtons(result.buildScreen(screen.dialogs), 0, 1,
						Dialog.createButtonWithAction("Play again", new PlayAgainAction(this)),
						Dialog.createButtonWithAction("Exit", new ExitAction(this))).
				addOkAction(new HighscoreSubmitAction(this, result)).addCloseAction(new HighscoreSaveTask(this, result)));
	}
}
