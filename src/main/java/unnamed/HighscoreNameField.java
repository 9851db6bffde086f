/*
 * Text field for entering a highscore name. On Return it adds a plain label with the typed text to
 * the given grid cell, sized to the owner's current name field, then re-lays out the grid and
 * passes null to the dialog's addListener. All other keys get normal text field handling.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

class HighscoreNameField extends TextField {
  final HighscoreTable owner;
  private final GridCell rowCell;
  private final GridPanel grid;
  private final ListenerTarget dialog;

  HighscoreNameField(final HighscoreTable owner, final TextRenderer font, final GridCell rowCell, final GridPanel grid, final ListenerTarget dialog) {
    super(font);
    this.owner = owner;
    this.rowCell = rowCell;
    this.grid = grid;
    this.dialog = dialog;
  }

  @Override
  public boolean onKey(final int key, final char c, final KeyState info) {
    if (key == Keyboard.KEY_RETURN) {
      rowCell.add(new Label(toString()).setTextAlignment(Anchor.LEFT).setWidth(owner.nameField.getWidth()));
      grid.layoutDefault();
      dialog.addListener(null);
      return true;
    }
    return super.onKey(key, c, info);
  }
}
