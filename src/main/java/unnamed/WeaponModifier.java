/*
 * Base for gun modifiers. Its two constructors pass their arguments straight to ListenerFactory.
 */
package unnamed;

public abstract class WeaponModifier extends ListenerFactory {
	public WeaponModifier() {
		super();
	}

	public WeaponModifier(String id, String label, boolean repeatable) {
		super(id, label, repeatable);
	}
}
