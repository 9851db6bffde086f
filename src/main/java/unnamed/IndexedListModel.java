/*
 * A ChoiceSlider whose choices are a copy of the given collection, starting at index 0; lookups
 * use list equality, so indexOf returns -1 for an absent item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List model that wraps a collection.
 */
public final class IndexedListModel extends ChoiceSlider {
	private final List items;

	public IndexedListModel(Collection options) {
		super(options.size());
		this.items = new ArrayList(options);
		this.setIndex(0);
	}

	@Override
	public int indexOf(Object item) {
		return this.items.indexOf(item);
	}

	@Override
	public Object valueAt(int index) {
		return this.items.get(index);
	}
}
