package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Choice slider over the items of a collection.
 */
public final class ListChoiceSlider extends ChoiceSlider {
	private final List items;

	public ListChoiceSlider(Collection options) {
		super(options.size());
		this.items = new ArrayList(options);
		// Starts at the first item; an empty collection reaches setIndex(0) anyway.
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
