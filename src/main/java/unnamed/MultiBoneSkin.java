/*
 * Bone skin backed by several textures held in a CyclingList. get returns whichever texture that
 * list currently yields, and getTextureNames covers every texture the list iterates over.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiBoneSkin extends BoneSkin {
	private final CyclingList textures;

	public MultiBoneSkin(SkinTexture... textures) {
		this.textures = new CyclingList(Arrays.asList(textures));
	}

	public SkinTexture getCurrent() {
		return (SkinTexture) textures.get();
	}

	@Override
	public List getTextureNames() {
		List nameList = new ArrayList();
		for (SkinTexture tex : (Iterable<SkinTexture>) textures)
			nameList.add(tex.getName());
		return nameList;
	}

	@Override
	public Object get() {
		return getCurrent();
	}
}
