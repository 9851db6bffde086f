/*
 * Iterable view that walks a list from last element to first, with a new iterator on each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ReversibleIterable implements Iterable {

	final List list;

	public ReversibleIterable(final List list) {
		this.list = list;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Iterator iterator() {
		return new ReverseIterator(this);
	}
}
