package unnamed;

/**
 * Builds the loop that follows an intro screen.
 */
public interface LoopFactory {
	Screen2 create(IntroScreen intro);
}
