/*
 * On each change of the name field, copies the text of the owner's nameField into the score as its
 * name.
 */
package unnamed;

class ScoreNameListener implements ChangeListener {
  final HighscoreTable owner;
  private final Score score;

  ScoreNameListener(final HighscoreTable owner, final Score score) {
    this.owner = owner;
    this.score = score;
  }

  public void applyName(final TextField field) {
    score.name = owner.nameField.textValue();
  }

  @Override
  public void changed(final Element element) {
    applyName((TextField) element);
  }
}
