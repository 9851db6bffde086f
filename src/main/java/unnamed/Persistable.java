package unnamed;

/**
 * Indicates objects that support persistence / save game.
 */
public interface Persistable {

	/**
	 * Denotes that this object supports persistence / save game.
	 * @return true if this object supports persistence / save game.
	 */
	boolean isPersistent();
}
