package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class DelayedRunner implements Updatable {
	private final List<DelayedTask> delayedTasks = new LinkedList<DelayedTask>();

	public void add(final Runnable action, final int ticks) {
		delayedTasks.add(new DelayedTask(action, ticks));
	}

	@Override
	public void update() {
		if (delayedTasks.size() > 0) {
			// Walks a copy, so a task may add another, which counts from the next update.
			for (final Iterator<DelayedTask> i = new ArrayList<DelayedTask>(delayedTasks).iterator(); i.hasNext();) {
				final DelayedTask task = i.next();
				task.remainingTicks--;
				// A delay of 0 or 1 runs the task on the next update. The task is removed before
				// running, so an exception from it leaves it removed.
				if (task.remainingTicks <= 0) {
					delayedTasks.remove(task);
					task.action.run();
				}
			}
		}
	}
}
