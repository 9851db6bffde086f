/*
 * Saves the highscore table and, when a name field exists, stores its text in the settings as the
 * next name suggestion.
 */
package unnamed;

import java.io.IOException;

class HighscoreSaveTask implements Runnable {
	private final HighscoreTable highscoreTable;
	final ResultDialogTask owner;

	HighscoreSaveTask(ResultDialogTask owner, final HighscoreTable highscoreTable) {
		this.owner = owner;
		this.highscoreTable = highscoreTable;
	}

	@Override
	public void run() {
		try {
			this.highscoreTable.save();

			if (this.highscoreTable.nameField != null) {
				this.owner.screen.settings.set("highscoreNameSuggestion", this.highscoreTable.nameField.textValue());
				this.owner.screen.settings.save();
			}
		} catch (final IOException e) {
			Log.error("Failed to save highscores: ", e);
			FileUtil.showError("Failed to save highscores: ", e);
		}
	}
}
