/*
 * Each update advances an eased ping-pong timer and applies its value as the saturation shader's
 * intensity, so the menu's saturation swings back and forth.
 */
package unnamed;

class SaturationAnimator implements Updatable {
  TimerBase animation;
  final MainMenuScreen menu;
  private final SaturationShader saturation;

  SaturationAnimator(final MainMenuScreen menu, final SaturationShader saturation) {
    this.menu = menu;
    this.saturation = saturation;
    animation = new EasedFloatRange(new PingPongTimer(0.5f, 1f, 0.001f, 0f), EaseType.GENTLE);
  }

  @Override
  public void update() {
    animation.update();
    saturation.setIntensity(animation.getValue());
  }
}
