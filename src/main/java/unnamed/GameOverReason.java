/*
 * Ways a game can end, each with its player-facing message.
 */
package unnamed;

enum GameOverReason {
	KILLED("You were overrun by zombies!"), RESCUED("You were rescued!");

	final String message;

	private GameOverReason(final String message) {
		this.message = message;
	}
}
