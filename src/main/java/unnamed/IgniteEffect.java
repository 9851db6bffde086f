/*
 * Supplies IgniteListener instances for a Gun, and the Object overload casts its target to Gun
 * first.
 */
package unnamed;

class IgniteEffect extends ListenerFactory {

	public Listener createListener(Gun weapon) {
		return new IgniteListener(this, weapon);
	}
	
	@Override
	public Listener createListener(Object target) {
		return createListener((Gun) target);
	}
}
