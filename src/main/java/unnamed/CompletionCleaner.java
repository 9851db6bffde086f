/*
 * Counts projectile events per shot group. On a level tick, each group that reports allDone adds
 * its count as progress and is dropped.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class CompletionCleaner extends ProgressTracker {
  private final EventMap records = new EventMap();

  CompletionCleaner(final Achievement achievement) {
    super(achievement);
  }

  @Subscribe
  public void onTick(final LevelEvent evt) {
    for (final Iterator<Map.Entry<ShotGroup, Counter>> i = records.entrySet().iterator(); i.hasNext(); ) {
      final Map.Entry<ShotGroup, Counter> entry = i.next();
      if (entry.getKey().allDone()) {
        addProgress(entry.getValue().getValue());
        // Removing through the iterator lets groups go during the walk, and each group's count is
        // credited only once.
        i.remove();
      }
    }
  }

  @Subscribe
  public void onEvent(final ItemHolder evt) {
    if (evt.getItem() instanceof Projectile) {
      records.trigger(((Projectile) evt.getItem()).getGroup());
    }
  }
}
