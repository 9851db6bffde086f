/*
 * Base for weapon pieces that keeps the weapon's info, perks, extras and requirements exactly as
 * passed to the constructor, and takes its piece image from the info's texture.
 */
package unnamed;

import java.util.List;

/**
 * All weapons have some of these properties.
 */
public abstract class AbstractWeapon implements Piece {
	private final WeaponInfo info;
	private final List perks;
	private final List extras;
	private final Requirements requirements;

	public AbstractWeapon(
		WeaponInfo info, List perks, List extras, Requirements requirements
	) {
		this.info = info;
		this.perks = perks;
		this.extras = extras;
		this.requirements = requirements;
	}

	/**
	 * Returns the weapon's perks.
	 * @return
	 */
	public List<StatModifier> getPerks() {
		return perks;
	}

	@Override
	public Texture getImage() {
		// Goes through WeaponInfo.getTexture, which is marked Nullable, so a weapon whose info has
		// no texture path may return null here.
		return info.getTexture();
	}

	public WeaponInfo getInfo() {
		return info;
	}

	public Requirements getRequirements() {
		return requirements;
	}

	public List<ListenerFactory> getExtras() {
		return extras;
	}


}
