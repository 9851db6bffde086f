/*
 * A key binding that handles any key it receives by calling the loop's onSkip and reporting the
 * key as consumed.
 */
package unnamed;

class ContinueListener implements BaseListener {
	final GameLoop screen;

	ContinueListener(final GameLoop screen) {
		this.screen = screen;
	}

	@Override
	public boolean onKey(final int key, final char c, final KeyState state) {
		screen.onSkip();
		return true;
	}
}
