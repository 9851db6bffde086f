package unnamed;

import java.util.List;

/**
 * All weapons have some of these properties.
 */
public abstract class AbstractWeapon implements Piece {
	private final WeaponInfo info;
	private final List perks;
	private final List extras;
	private final Requirements behavior;

	public AbstractWeapon(
		WeaponInfo info, List perks, List extras, Requirements behavior
	) {
		this.info = info;
		this.perks = perks;
		this.extras = extras;
		this.behavior = behavior;
	}

	/**
	 * Returns the weapon's perks.
	 * @return
	 */
	public List<Modifier2> getPerks() {
		return perks;
	}

	@Override
	public Texture getImage() {
		return info.getTexture();
	}

	public WeaponInfo getInfo() {
		return info;
	}

	public Requirements getBehavior() {
		return behavior;
	}

	public List<ListenerFactory> getExtras() {
		return extras;
	}


}
