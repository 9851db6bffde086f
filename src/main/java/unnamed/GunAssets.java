package unnamed;

/**
 * Texture path plus the two offsets a Gun reads: drawOffset sets the draw position and muzzleOffset
 * sets the muzzle.
 */
public class GunAssets {
	private final String texturePath;
	private final Offset drawOffset;
	private final Offset muzzleOffset;

	public GunAssets(String texturePath, Offset drawOffset, Offset muzzleOffset) {
		this.texturePath = texturePath;
		this.drawOffset = drawOffset;
		this.muzzleOffset = muzzleOffset;
	}

	public Offset getDrawOffset() {
		return drawOffset;
	}

	public Offset getMuzzleOffset() {
		return muzzleOffset;
	}

	public String getTexturePath() {
		return texturePath;
	}
}
