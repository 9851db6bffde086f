/*
 * Lists status effects and marks which ones survive a save game: of the six constants, only
 * BURNING and BLEEDING report persistent.
 */
package unnamed;

public enum StatusEffect implements Persistable {

	DIVINE_POWER(false),
	TURRET_ATTACK(false),
	BOMB(false),
	TURRET_EXPLOSION(false),
	BURNING(true),
	BLEEDING(true),
	;
	
	private final boolean persistent;

	StatusEffect(boolean persistent) {
		this.persistent = persistent;
	}
	
	@Override
	public boolean isPersistent() {
		return persistent;
	}
	
}
