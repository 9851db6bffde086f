package unnamed;

/**
 * Texture path plus the two offsets a Gun reads: spread sets the draw position and recoil sets the
 * muzzle.
 */
public class GunAssets {
	private final String texturePath;
	private final Offset spread;
	private final Offset recoil;

	public GunAssets(String texturePath, Offset spread, Offset recoil) {
		this.texturePath = texturePath;
		this.spread = spread;
		this.recoil = recoil;
	}

	public Offset getSpread() {
		return spread;
	}

	public Offset getRecoil() {
		return recoil;
	}

	public String getTexturePath() {
		return texturePath;
	}
}
