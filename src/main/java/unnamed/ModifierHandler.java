/*
 * Base for the event listeners that a weapon modifier attaches to one gun. Subclasses ignore every
 * event whose entity is not this gun.
 */
package unnamed;

public abstract class ModifierHandler implements Listener {
	protected final Gun gun;
	final WeaponModifier modifier;

	public ModifierHandler(WeaponModifier modifier, Gun gun) {
		this.modifier = modifier;
		this.gun = gun;
	}

}
