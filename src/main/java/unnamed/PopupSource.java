/*
 * Supplies a popup's content element and an action that PopupQueue runs just before showing it.
 */
package unnamed;

public interface PopupSource
{
  Element getComponent();

  void activate();
}
