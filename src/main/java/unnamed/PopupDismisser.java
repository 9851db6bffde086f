/*
 * Removes its popup from the game GUI; PopupWidget runs it when the slide-out animation finishes.
 */
package unnamed;

class PopupDismisser implements Runnable {
  final PopupWidget popup;

  PopupDismisser(final PopupWidget popup) {
    this.popup = popup;
  }

  @Override
  public void run() {
    popup.queue.game.gui.removeChild(popup);
  }
}
