/*
 * Adds nothing to AbstractWeapon; Loadout uses it for the items that go with a base Weapon.
 */
package unnamed;

import java.util.List;

public class Attachment extends AbstractWeapon {

	public Attachment(WeaponInfo info, List<StatModifier> perks,
			List<? extends ListenerFactory> extras, Requirements requirements) {
		super(info, perks, extras, requirements);
	}
}
