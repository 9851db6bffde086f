package unnamed;

/**
 * How a gun fires while its trigger is held.
 */
public enum FireMode {
	/**
	 * One shot for each pull of the trigger.
	 */
	SEMI_AUTOMATIC(1),
	/**
	 * Shots follow each other for as long as the trigger is held.
	 */
	AUTOMATIC(1);

	private final int shotCount;

	/**
	 * Both modes fire one shot per pull. They differ only in what happens while the trigger is
	 * held.
	 */
	FireMode(int shotCount) {
		this.shotCount = shotCount;
	}

	/**
	 * The shots fired by one pull of the trigger.
	 */
	public int getShotCount() {
		return shotCount;
	}
}
