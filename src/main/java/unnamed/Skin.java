/*
 * Assigns textures to every bone of a SkeletonData. The constructor takes a map from bone name to
 * a list of texture names. It resolves each list against the texture map, wraps the result in a
 * BoneSkin stored at that bone's index, and fails unless every bone ends up with one. getTexture
 * and toMap then read boneSkins by the same SkeletonData index.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Skin implements MapSerializable {
	private final SkeletonData data;

	private final BoneSkin[] boneSkins;

	public Skin(SkeletonData data, Map textures, Map boneIndexesToTextureNames) {
		this.data = data;
		// One per bone; a bone without an entry stays null and is rejected below.
		boneSkins = new BoneSkin[data.getBoneCount()];
		for (Map.Entry entry : (Set<Map.Entry>) boneIndexesToTextureNames.entrySet()) {
			List boneTextureNames = (List) entry.getValue();
			// An empty list is rejected before the bone name is checked, so an unknown bone with
			// no textures reports the empty list.
			if (boneTextureNames.size() == 0)
				throw new IllegalArgumentException(
						new StringBuilder().append("No textures specified for '").append((String) entry.getKey()).append("'").toString());
			SkinTexture[] skinTextures = new SkinTexture[boneTextureNames.size()];
			for (int i = 0; i < skinTextures.length; i++) {
				// Each name is resolved against the declared textures; an undeclared name throws
				// with that name in the message.
				skinTextures[i] = ((SkinTexture) textures.get(boneTextureNames.get(i)));
				if (skinTextures[i] == null)
					throw new IllegalArgumentException(new StringBuilder().append("Referenced texture '")
							.append((String) boneTextureNames.get(i)).append("'is not declared").toString());
			}
			int i = data.indexOf((String) entry.getKey());
			if (i < 0)
				throw new IllegalArgumentException(
						new StringBuilder().append("Defined a skin for the unknown bone '").append((String) entry.getKey()).append("'").toString());
			// One texture gives a SingleBoneSkin, several a MultiBoneSkin.
			boneSkins[i] = BoneSkin.create(skinTextures);
		}
		for (BoneSkin s : boneSkins)
			if (s == null)
				throw new IllegalArgumentException("Must specify at least one skin for each bone");
	}

	public SkeletonData getData() {
		return data;
	}

	public SkinTexture getTexture(BoneData bone) {
		// Returns whatever texture the bone's skin currently supplies. A bone unknown to data
		// gives index -1 and an array index exception.
		return (SkinTexture) boneSkins[data.indexOf(bone.getName())].get();
	}

	@Override
	public Map toMap() {
		Map map = new LinkedHashMap(boneSkins.length);
		// Entries follow the priority order of data.bones, e.g. {torso=[torsoTex], arm=[armA,
		// armB]}.
		for (int i = 0; i < data.getBoneCount(); i++)
			map.put(data.bones[i].getName(), boneSkins[i].getTextureNames());
		return map;
	}
}
