/*
 * Indexes a collection of SkinTexture objects by name once, so Skins for the same SkeletonData can
 * be built from maps of bone names to texture names. A later texture with a repeated name replaces
 * an earlier one.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SkinBuilder {
	private final SkeletonData data;
	private final Map textures;
	private final Map resolvedSkins = new HashMap(1);

	public SkinBuilder(SkeletonData data, Collection textures) {
		this.data = data;
		this.textures = new HashMap(textures.size());
		for (SkinTexture tex : (Collection<SkinTexture>) textures)
			this.textures.put(tex.getName(), tex);
	}

	public Skin build(Map boneIndexesToTextureNames) {
		return new Skin(data, textures, boneIndexesToTextureNames);
	}
}
