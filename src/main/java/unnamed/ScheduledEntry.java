package unnamed;

/**
 * Data of a scheduled entry.
 */
public class ScheduledEntry {
	/**
	 * Target of this scheduled entry.
	 */
	protected final Object target;

	/**
	 * Timestamp of this scheduled entry.
	 */
	protected long timestamp;

	/**
	 * Label of this scheduled entry.
	 */
	protected final String label;

	/**
	 * Priority of this scheduled entry.
	 */
	protected final int priority;

	/**
	 * The timestamp is not set here and starts at 0.
	 */
	ScheduledEntry(Object target, String label, int priority) {
		this.target = target;
		this.label = label;
		this.priority = priority;
	}
}
