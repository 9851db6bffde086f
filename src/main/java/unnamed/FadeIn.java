/*
 * Draws a black full-screen rectangle over the menu with alpha falling over ten updates, then
 * unregisters itself from the menu's logic and render lists.
 */
package unnamed;

import org.lwjgl.opengl.Display;

class FadeIn implements Layer {
  private int ticks;
  final MainMenuScreen menu;

  FadeIn(final MainMenuScreen menu) {
    this.menu = menu;
  }

  @Override
  public void update() {
    ticks++;
    if (ticks == 10) {
      menu.updates.removeLogic(this);
      menu.renders.removeRenderer(this);
    }
  }

  @Override
  public void render() {
    GlState.setNormalBlend();
    GlState.disableTexture();
    // Alpha is (10 - ticks) * 25.5, so it runs from 255 down to 0; e.g. ticks 4 gives 153.
    GlState.setColor((byte) 0, (byte) 0, (byte) 0, (byte) ((10 - ticks) * 25.5f));
    GlState.drawRect(0, 0, Display.getWidth(), Display.getHeight());
  }
}
