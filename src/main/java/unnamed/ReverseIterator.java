/*
 * Walks a ReversibleIterable's list from last element to first; an empty list yields nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ReverseIterator implements Iterator {

	final ReversibleIterable owner;
	private int index;

	ReverseIterator(final ReversibleIterable owner) {
		this.owner = owner;
		// The start index is fixed here, so later changes in list size are not tracked.
		index = owner.list.size() - 1;
	}

	@Override
	public boolean hasNext() {
		return index >= 0;
	}

	@Override
	public Object next() {
		if (index >= 0) {
			return owner.list.get(index--);
		}
		throw new NoSuchElementException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
