/*
 * Eases a looping timer's position within its range: each update advances the timer, then maps its
 * fraction of the span through the easing back into min to max.
 */
package unnamed;

public class EasedFloatRange extends TimerBase {

  protected final Easing easing;
  protected final LoopingTimer range;
  protected final float span;

  public EasedFloatRange(LoopingTimer range, Easing easing) {
    // The static helper computes the first value before fields exist; min 0, max 10, value 5 gives
    // 10 times easing(0.5).
    super(interpolate(easing, range.value, range.min, range.max - range.min));
    this.range = range;
    this.easing = easing;
    span = range.max - range.min;
  }

  @Override
  public void update() {
    range.update();
    float fraction = easing.apply((range.value - range.min) / span);
    value = range.min + fraction * span;
  }

  private static float interpolate(Easing easing, float value, float min, float span) {
    return min + easing.apply((value - min) / span) * span;
  }
}
