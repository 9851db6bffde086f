/*
 * Flattens a BoneData tree depth first into an array sorted by ascending priority and maps each
 * bone name to its index there. Skin and Skeleton use these indexes for their own per-bone arrays.
 * The root is kept so the tree can still be serialized.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SkeletonData implements MapSerializable {
	final BoneData[] bones;
	private final BoneData root;
	private final Map indexByName;
	private final int boneCount;

	private static final Comparator BY_PRIORITY = (Comparator<BoneData>) (first, second) -> first
			.getPriority() - second.getPriority();

	public SkeletonData(BoneData root) {
		this.root = root;
		List list = collectBones(root, new ArrayList());
		boneCount = list.size();
		bones = (BoneData[]) list.toArray(new BoneData[boneCount]);
		// Arrays.sort on objects is stable, so bones of equal priority keep their depth-first
		// order.
		Arrays.sort(bones, BY_PRIORITY);
		ImmutableMap.Builder builder = ImmutableMap.builder();
		// ImmutableMap.Builder.build throws on a repeated key, so bone names must be unique.
		for (int i = 0; i < boneCount; i++)
			builder.put(bones[i].getName(), i);
		indexByName = builder.build();
	}

	public int indexOf(String name) {
		Integer i = (Integer) indexByName.get(name);
		// Unknown names give -1.
		return i != null ? i.intValue() : -1;
	}

	public int getBoneCount() {
		return boneCount;
	}

	public int getRootIndex() {
		return indexOf(root.getName());
	}

	@Override
	public Map toMap() {
		return getRoot().toMap();
	}

	BoneData getRoot() {
		return root;
	}

	private List collectBones(BoneData current, List bones) {
		bones.add(current);
		for (BoneData child : current.children)
			collectBones(child, bones);
		return bones;
	}
}
