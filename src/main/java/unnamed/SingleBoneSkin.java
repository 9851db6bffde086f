/*
 * Bone skin with a single texture: get always returns it, and the name list holds just its name.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

class SingleBoneSkin extends BoneSkin {
	private final SkinTexture texture;

	public SingleBoneSkin(SkinTexture texture) {
		this.texture = texture;
	}

	public SkinTexture getTexture() {
		return texture;
	}

	@Override
	public List getTextureNames() {
		return ImmutableList.of(texture.getName());
	}

	@Override
	public Object get() {
		return getTexture();
	}
}
