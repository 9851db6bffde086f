/*
 * A fixed set of child elements. Both constructors copy the children into an immutable list and
 * make this group their parent, so absolute positions and click lookups resolve through it. Hit
 * testing walks the same list through a ReversibleIterable.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Iterator;

/**
 * Contains multiple elements.
 */
public class ElementGroup extends CompositeWidget {
	private final ImmutableList children;
	private final Iterable childrenView;

	public ElementGroup(Collection children) {
		this.children = ImmutableList.copyOf(children);
		Iterator iterator = children.iterator();

		while(iterator.hasNext()) {
			Element element = (Element)iterator.next();
			element.parent = this;
		}

		this.childrenView = new ReversibleIterable(this.children);
	}

	public ElementGroup(Element... children) {
		this.children = ImmutableList.copyOf(children);
		int count = children.length;

		for(int i = 0; i < count; ++i) {
			Element element = children[i];
			element.parent = this;
		}

		this.childrenView = new ReversibleIterable(this.children);
	}

	@Override
	public Iterable getChildren() {
		return this.children;
	}

	@Override
	public Iterable getHitTestChildren() {
		return this.childrenView;
	}
}
