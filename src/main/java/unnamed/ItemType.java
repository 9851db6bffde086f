/*
 * Categorises items, and each constant carries a lowercase display label that getLabel returns.
 */
package unnamed;

public enum ItemType {

	GUN("gun"),
	AMMO("ammunition"),
	CARTRIDGE("cartridge"),
	LASER_SIGHT("laser sight"),
	SCOPE("scope"),
	ACTION("action");
	;
	
	private final String label;
	
	ItemType(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
}
