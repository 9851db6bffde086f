/*
 * Renders four hands placed 20 pixels beyond the left and right edges and 150 in from top and
 * bottom, created with 0 for the left pair and 180 for the right.
 */
package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.util.Renderable;

class SkeletonDecor implements Renderable {
  final HandEntity[] skeletons;
  final MainMenuScreen menu;

  SkeletonDecor(final MainMenuScreen menu) {
    this.menu = menu;
    skeletons = new HandEntity[]{
                 new HandEntity(-20, 150, 0),
                 new HandEntity(-20, Display.getHeight() - 150, 0),
                 new HandEntity(Display.getWidth() + 20, 150, 180),
                 new HandEntity(Display.getWidth() + 20, Display.getHeight() - 150, 180)
                };
  }

  @Override
  public void render() {
    GlState.enableTexture();
    GlState.resetColor();
    GlState.setNormalBlend();
    for (final HandEntity skull : skeletons) {
      // Hands are updated inside render, so their animation advances once per rendered frame.
      skull.update();
      skull.draw();
    }
  }
}
