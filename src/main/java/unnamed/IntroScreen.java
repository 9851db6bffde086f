/*
 * A game loop that plays a non-empty sequence of splash stages and then replaces itself. The
 * sequence is updated, rendered, and given every key and gui click. onSkip asks the factory for
 * the next loop. If creating that loop fails, the error is logged and shown, and the application
 * stops.
 */
package unnamed;

import java.util.Collection;

public class IntroScreen extends GameLoop {
	private final LoopFactory	loopFactory;

	public IntroScreen(final GameApplication app, final LoopFactory loopFactory, final Collection<? extends Stage> splashes) {
		super(app);
		if (splashes == null || splashes.size() == 0)
			throw new IllegalArgumentException("Must provide at least one splash");
		this.loopFactory = loopFactory;
		final SplashSequence control = new SplashSequence(this, splashes);
		register(control, "intro");
		keyEvents.addGlobalHandler(control);
		gui.setClickAction(control);
	}

	@Override
	protected void onSkip() {
		try {
			app.setLoop(loopFactory.create(this));
		} catch (final Throwable e) {
			Log.error("Failed to create post intro loop: ", e);
			FileUtil.showError("Failed to create post intro loop: ", e);
			app.stop();
		}
	}
}
