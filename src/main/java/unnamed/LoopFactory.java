package unnamed;

/**
 * Builds the loop that follows an intro screen.
 */
public interface LoopFactory {
	/**
	 * The intro is passed in. The factory decides which GameLoop comes next.
	 */
	GameLoop create(IntroScreen intro);
}
