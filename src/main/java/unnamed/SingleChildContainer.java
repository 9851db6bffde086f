package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * A container that can hold one child element. This object's size will be set from the child's
 * size.
 */
public class SingleChildContainer extends CompositeWidget {
	private Element child;
	/**
	 * Holds zero or one element so getChildren never returns null, even without a child.
	 */
	private Iterable children = ImmutableList.of();

	public SingleChildContainer() {
	}

	public SingleChildContainer(Element child) {
		this();
		this.setChild(child);
		this.padChild();
	}

	public SingleChildContainer(Element child, NinePatch background) {
		this();
		this.setChild(child);
		this.padChild();
		this.setBackground(background);
	}

	public void clear() {
		this.child = null;
		this.children = ImmutableList.of();
	}

	public Element getChild() {
		return this.child;
	}

	@Override
	public Iterable getChildren() {
		return this.children;
	}

	@Override
	public Iterable getHitTestChildren() {
		return this.children;
	}

	public boolean hasChild() {
		return this.child != null;
	}

	/**
	 * @see SingleChildContainer#setPadding(int)
	 */
	public SingleChildContainer padChild() {
		// Default padding of 10 pixels on each side.
		return this.setPadding(10);
	}

	/**
	 * Sets the distance between the container and the child element.
	 *
	 * @param padding the padding in pixels
	 * @return This object
	 */
	public SingleChildContainer setPadding(int padding) {
		if (this.hasChild()) {
			// The child is centered in the container, and the container grows to the child size
			// plus twice the padding; e.g. 100x20 with 10 gives 120x40.
			this.child.setPosition(0.0F, 0.0F);
			this.setSize(this.child.getWidth() + padding * 2, this.child.getHeight() + padding * 2);
		}

		return this;
	}

	/**
	 * Sets the child element of the container.
	 *
	 * @param child the new child element.
	 * @return This object
	 */
	public SingleChildContainer setChild(Element child) {
		if (child == null) {
			this.clear();
		} else {
			this.child = child;
			// Sets the parent link directly so the child routes clicks, listeners and errors
			// through this container.
			child.parent = this;
			this.children = ImmutableList.of(child);
		}

		return this;
	}
}
