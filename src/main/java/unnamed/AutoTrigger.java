/*
 * Adds one unit of progress to its achievement on every level tick event.
 */
package unnamed;

class AutoTrigger extends ProgressTracker {
  public AutoTrigger(final Achievement achievement) {
    super(achievement);
  }

  @Subscribe
  public void onTick(final LevelEvent evt) {
    addProgress(1);
  }
}
