/*
 * Shakes the battle camera sideways. Impulses add to a strength capped at 20, and each update sets
 * the offset's x to a sine of the tick count times min(strength, 10), then lowers strength by
 * 0.25.
 */
package unnamed;

import org.lwjgl.util.vector.Vector2f;

class WobbleAnimation implements Updatable {
  private float strength;
  private final Vector2f sway;
  final GameScreen game;

  public WobbleAnimation(final GameScreen game) {
    this.game = game;
    sway = new Vector2f();
    // The vector is registered once as a camera offset, so later writes to sway.x move the camera.
    game.battleScene.addCameraOffset(sway);
  }

  public void addImpulse(final float impulse) {
    strength += impulse;
    if (strength > 20) {
      strength = 20;
    }
  }

  @Override
  public void update() {
    if (strength > 0) {
      // From the cap of 20, 80 updates reach zero, with the full amplitude of 10 for the first 40.
      sway.x = (float) (Math.sin(game.battleScene.getTickCount() * 0.75f) * Math.min(strength, 10));
      strength -= 0.25f;
      if (strength < 0) {
        strength = 0;
      }
    } else {
      sway.x = 0;
    }
  }
}
