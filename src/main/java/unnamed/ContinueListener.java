package unnamed;

class ContinueListener implements BaseListener {
	final Screen2 screen;

	ContinueListener(final Screen2 screen) {
		this.screen = screen;
	}

	@Override
	public boolean onKey(final int key, final char c, final KeyState state) {
		// Any key bound to this listener runs the screen's onSkip.
		screen.onSkip();
		return true;
	}
}
