/*
 * Describes one bone of a skeleton tree by name, priority, flip flags and child bones, and
 * serializes the whole subtree recursively into nested maps. The children array is held as given,
 * and SkeletonData and Skeleton read it directly.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BoneData implements MapSerializable {
	private final String name;
	private final int priority;
	private final boolean flippedHorizontally, flippedVertically;
	/**
	 * Skeleton attaches child i to the pose at the same index i in the Bone's childLocations, so
	 * this order must line up with that one.
	 */
	final BoneData[] children;

	public BoneData(String name, int priority, boolean flippedHorizontally, boolean flippedVertically, BoneData... children) {
		this.name = name;
		this.priority = priority;
		this.children = children;
		this.flippedHorizontally = flippedHorizontally;
		this.flippedVertically = flippedVertically;
	}

	public String getName() {
		return name;
	}

	public int getChildCount() {
		return children.length;
	}

	public int getPriority() {
		return priority;
	}

	public boolean isFlippedHorizontally() {
		return flippedHorizontally;
	}

	public boolean isFlippedVertically() {
		return flippedVertically;
	}

	@Override
	public Map toMap() {
		// Flip flags are written only when true, and children only when present, so a leaf with no
		// flips maps to just its priority.
		Map map = new LinkedHashMap(1 + (children.length > 0 ? 1 : 0));
		map.put("priority", priority);
		if (flippedHorizontally)
			map.put("flippedHorizontally", flippedHorizontally);
		if (flippedVertically)
			map.put("flippedVertically", flippedVertically);
		if (children.length > 0) {
			List list = new ArrayList();
			for (BoneData c : children)
				list.add(c.toMap());
			map.put("children", list);
		}
		// The result is a single-entry map from the bone name to its properties, e.g.
		// {hand={priority=2}}.
		return ImmutableMap.of(name, map);
	}
}
