/*
 * Live skeleton built from a Skin. The constructor walks the bone tree depth first, creating one
 * Bone per BoneData with its skin's texture and its parent's child pose. Each Bone is stored at
 * the index SkeletonData gives for its name, so the bones array and draw follow ascending
 * priority. setPosition and the setters only store coordinates; updatePose must be called
 * afterwards to push them into the root's pose and on through root.updatePose.
 */
package unnamed;

public class Skeleton implements Positioned, Placeable, Drawable {
	private float x, y;

	private final SkeletonData data;
	private final Bone root;
	final Bone[] bones;
	private final BonePose rootTransform;

	private IntRect bounds;

	public Skeleton(Skin skin) {
		data = skin.getData();
		bones = new Bone[data.getBoneCount()];
		createBone(skin, data.getRoot(), new BonePose());
		// Guards that the recursive build filled every index of the array.
		for (Bone b : bones)
			if (b == null)
				throw new IllegalArgumentException("Skeleton is missing bones");
		root = bones[data.getRootIndex()];
		rootTransform = root.getLocation();
	}

	@Override
	public void draw() {
		for (Bone b : bones)
			b.draw();
	}

	public Bone getBone(String name) {
		int boneIndex = data.indexOf(name);
		return boneIndex >= 0 ? bones[boneIndex] : null;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	public Skeleton setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	public Skeleton updatePose() {
		rootTransform.setPosition(x, y, 0);
		root.updatePose();
		// Drops the stored bounds, which no longer match the new pose.
		bounds = null;
		return this;
	}

	private Bone createBone(Skin skin, BoneData data, BonePose parent) {
		Bone bone = new Bone(data, skin.getTexture(data), parent);
		// The slot comes from the name lookup, not the traversal order, so the array ends up in
		// priority order.
		bones[this.data.indexOf(bone.getModel().getName())] = bone;
		for (int i = 0; i < data.getChildCount(); i++)
			bone.children[i] = createBone(skin, data.children[i], bone.childLocations[i]);
		return bone;
	}
}
