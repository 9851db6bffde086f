package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Fixed list whose get hands out its elements in turn, starting over after the last.
 */
public class CyclingList<T> implements Iterable<T>, Supplier<T> {
	private final List<T> elements;
	private int next;

	public CyclingList(List<T> elements) {
		// The list is kept as given, not copied.
		this.elements = elements;
	}

	@Override
	public T get() {
		// An empty list yields null and leaves the cursor alone.
		if (elements.isEmpty()) return null;
		T element = elements.get(next);
		// With three elements the calls return indexes 0, 1, 2, 0, 1, and so on. The iterator
		// ignores this cursor.
		next = (next + 1) % elements.size();
		return element;
	}

	@Override
	public Iterator<T> iterator() {
		return elements.iterator();
	}
}
