/*
 * A runnable paired with a tick count that DelayedRunner lowers on each update until the runnable
 * runs.
 */
package unnamed;

class DelayedTask {
	final Runnable	action;
	int				remainingTicks;

	public DelayedTask(final Runnable action, final int remainingTicks) {
		this.action = action;
		this.remainingTicks = remainingTicks;
	}
}
