/*
 * Supplies a bone's current SkinTexture through get and picks the subclass from the texture count:
 * one texture gives SingleBoneSkin, several give MultiBoneSkin, none throws.
 */
package unnamed;

import java.util.List;
import java.util.function.Supplier;

public abstract class BoneSkin implements Supplier {
	public abstract List getTextureNames();

	public static BoneSkin create(SkinTexture... textures) {
		if (textures.length == 0)
			throw new IllegalArgumentException("Must specify atleast one BoneSkin");
		else if (textures.length == 1)
			return new SingleBoneSkin(textures[0]);
		else
			return new MultiBoneSkin(textures);
	}
}
