/*
 * Accepts ToggleListener registrations; Dialog hands out its DialogHandler as one.
 */
package unnamed;

public interface ListenerTarget {
	void addListener(ToggleListener listener);
}
