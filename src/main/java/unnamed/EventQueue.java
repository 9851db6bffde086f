package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Event queue.
 */
public abstract class EventQueue<T>
{
	/** Events owned by this object. */
	private final ModCountList ownEvents = new ModCountList();
	/**
	 * Shared with other queues; changes to it are detected by its mod count in refresh.
	 */
	private final ModCountList sharedEvents;
	
	/** Events sorted by priority. Contains the joint list of own events and shared events. */
	protected final List<ScheduledEntry> sortedEvents = new ArrayList<>();
	
	/**
	 * Last mod counts seen by refresh; a mismatch triggers a rebuild of sortedEvents.
	 */
	private int ownCount;
	private int sharedCount;
	
	protected EventQueue(ModCountList sharedEvents) {
		this.sharedEvents = sharedEvents;
	}
	
	/**
	 * Adds an event to this queue.
	 * This method must be synchronized on this object.
	 * @param target object that is the target of the event.
	 * @param priority event priority, events with smaller priority value are sorted first.
	 * @param label a label to identify the event
	 */
	public synchronized void schedule(Object target, String label, int priority) {
		addEvent(ownEvents, target, label, priority);
	}
	
	/**
	 * Cancels events with the given label in this queue.
	 * Does nothing if no such event is present.
	 * This method must be synchronized on this object.
	 * @param label a label to identify the event
	 */
	public synchronized void cancelByName(String label) {
		removeByName(ownEvents, label);
	}
	
	/**
	 * Cancels the first event with the given target object in this queue.
	 * Does nothing if no such event is present.
	 * This method must be synchronized on this object.
	 * @param target object that is the target of the event
	 */
	public synchronized void cancel(Object target) {
		removeByTarget(ownEvents, target);
	}
	
	/**
	 * Rebuilds sortedEvents from own and shared events, ordered by ascending priority.
	 */
	protected void refresh() {
		// Update the sortedEvents list. Sort only if a change occurred in the underlying event list.
		if (this.ownEvents.getModCount() != this.ownCount || this.sharedEvents.getModCount() != this.sharedCount) {
			this.sortedEvents.clear();
			this.sortedEvents.addAll(this.ownEvents);
			this.sortedEvents.addAll(this.sharedEvents);
			// Subtraction comparator; very large priorities of opposite sign can overflow and
			// misorder entries. The sort is stable, so equal priorities keep own-before-shared
			// insertion order.
			Collections.sort(this.sortedEvents, (ScheduledEntry a, ScheduledEntry b) -> a.priority - b.priority);
			// sharedCount is not stored here, so any nonzero shared mod count forces a re-sort on
			// every later call.
			this.ownCount = this.ownEvents.getModCount();
		}
	}
		
	protected static void addEvent(List list, Object target, String label, int priority) {
		list.add(new ScheduledEntry(target, label, priority));
	}
	
	/**
	 * Removes every entry with a matching label; throws NullPointerException if any entry's label
	 * is null.
	 */
	protected static void removeByName(List list, String label) {
		for (Iterator i = list.iterator(); i.hasNext();) {
			ScheduledEntry d = (ScheduledEntry)i.next();
			if (d.label.equals(label))
				i.remove();
		}
	}
	
	/**
	 * Compares targets by identity and removes only the first match.
	 */
	protected static void removeByTarget(List list, Object target) {
		for (Iterator i = list.iterator(); i.hasNext();) {
			ScheduledEntry d = (ScheduledEntry)i.next();
			if (d.target == target) {
				i.remove();
				break;
			}
		}
	}
}
