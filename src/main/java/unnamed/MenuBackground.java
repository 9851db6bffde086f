/*
 * Draws the menu backdrop. A background is stretched to the display, with blood and brain layers
 * scaled against a 1920-wide reference. update does nothing; render resets colour and blending,
 * then draws the three sprites in order.
 */
package unnamed;

import org.lwjgl.opengl.Display;

class MenuBackground implements Vertexable {
  private SpriteView background;
  private SpriteView bloodLayer;
  private SpriteView brainLayer;
  final MainMenuScreen menu;

  MenuBackground(final MainMenuScreen menu) {
    this.menu = menu;
    final int width = Display.getWidth(), height = Display.getHeight();
    final float scale = width / 1920f;
    background = Sprites.createSizedSprite(Resources.getTexture("img/bg_main/bg"), width / 2, height / 2, width, height);
    // The offsets scale too; e.g. at 960 wide, scale is 0.5, so the blood sits 20 left of centre
    // and 190 off centre on y.
    bloodLayer = Sprites.createScaledSprite(Resources.getTexture("img/bg_main/blood"), width / 2 - 40 * scale, height / 2 + 380 * scale, scale);
    brainLayer = Sprites.createScaledSprite(Resources.getTexture("img/bg_main/brain"), width / 2, height / 2, scale);
  }

  @Override
  public void update() {}

  @Override
  public void render() {
    GlState.resetColor();
    GlState.setNormalBlend();
    background.draw();
    bloodLayer.draw();
    brainLayer.draw();
  }
}
