package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks placements in insertion order, each with a done flag, and turns finished runs of done
 * entries into progress.
 */
class ExpiringEntryMap extends ProgressTracker {
  private final LinkedHashMap<ShotGroup, TrackedEntry> entries = new LinkedHashMap<>();

  ExpiringEntryMap(final Achievement achievement) {
    super(achievement);
  }

  @Subscribe
  public void pruneFinished(final LevelEvent evt) {
    // Walks the finished entries in insertion order; a streak of done entries adds progress,
    // an entry that is not done ends the streak and marks everything so far for removal
    int expired = 0;
    // Streak length of consecutive done entries; each extra one adds one more than the last, so
    // three in a row add 1+2+3 = 6.
    int delta = 0;
    for (final Map.Entry<ShotGroup, TrackedEntry> entry : entries.entrySet()) {
      if (entry.getKey().allDone()) {
        if (entry.getValue().done) {
          delta++;
          addProgress(delta);
        } else {
          expired += delta + 1;
          delta = 0;
        }
      } else {
        // Stops at the first unfinished placement, so later finished ones wait until everything
        // before them has finished.
        break;
      }
    }
    final Iterator<Map.Entry<ShotGroup, TrackedEntry>> i = entries.entrySet().iterator();
    // Removes only entries ending with a not-done one; a trailing done streak stays and is counted
    // again on the next event.
    for (int j = 0; j < expired; j++) {
      i.next();
      i.remove();
    }
  }

  @Subscribe
  public void track(final EntityPlacedEvent evt) {
    entries.put(evt.placement(), new TrackedEntry());
  }

  @Subscribe
  public void markDone(final ProjectileHolder evt) {
    final TrackedEntry entry = entries.get(evt.getProjectile().getGroup());
    if (entry != null) {
      entry.done = true;
    }
  }
}
