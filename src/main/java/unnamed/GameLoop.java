package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.util.Renderable;

/**
* Represents a renderable / clickable context.
* Aggregates the UI, dialogs, key and mouse handling and the systems updating and rendering them.
*/
public class GameLoop implements Updatable, Renderable {
	protected static final Console console = new Console(Assets.sansFont);
	protected static MessageSink globalBackground;
	static {
		// The global background is set here, before any createHandle call can reach it.
		setGlobalBackground(new ToastOverlay(Resources.getTexture("img/gui/loading")));
		registerGlobal(console, "console", 0, 3000);
		KeyboardManager.bind(Keyboard.KEY_SYSRQ, new ScreenshotHandler());
	}

	protected final GameApplication app;
	public boolean dialogOpen;
	protected final LogicSystem updates = new LogicSystem();
	protected final TimedRenderer renders = new TimedRenderer(true);
	protected final List<Runnable> pendingTasks = new ArrayList<Runnable>();

	protected final TransitionManager animations = new TransitionManager();
	protected final ClickTarget eventRouter = new DelegatingScreen(this);
	/**
	 * Fields are initialized in textual order. eventRouter must stay above this line, or null is
	 * passed here.
	 */
	protected final MouseInput mouseListener = new MouseInput(eventRouter);
	/**
	 * These receive this while construction is still running. Fields declared below them are still
	 * null at that moment.
	 */
	final DialogHandler dialogs = new DialogHandler(this);
	protected final KeyboardManager keyEvents = new ScreenKeyListener(this);
	protected final GuiRoot gui = new GuiRoot(this);
	private Vertexable background;
	private final DelayedRunner delayed = new DelayedRunner();

	private PostProcessor postprocess;
	private int frame;

	public GameLoop(final GameApplication app) {
		this.app = app;

		// Register updatable and mouse listener
		register(gui, "gui", 1, 2000);

		updates.addLogic(delayed, "DelayedRunnables", -10000);
		updates.addLogic(keyEvents, "keyeventmanager");
		updates.addLogic(animations, "AnimationHandler", -1);
		updates.addLogic(mouseListener, "mouse listener", -1000);
		// The dialogs sit next to their neighbours: update -1001 against the mouse listener's
		// -1000, render 2001 against the gui's 2000. Moving one set of priorities means moving the
		// other.
		register(dialogs, "DialogHandler", -1001, 2001);
		keyEvents.bindKey(Keyboard.KEY_ESCAPE, new ContinueListener(this));
		mouseListener.addListener(gui);
	}

	@Override
	public void update() {
		// Tasks added while this loop runs would throw a ConcurrentModificationException;
		// runNextTick calls belong outside update.
		for (final Runnable r : pendingTasks)
			r.run();
		pendingTasks.clear();
		updates.update();
		// frame counts updates, not renders.
		frame++;
	}

	/**
	 * Creates the {@link PostProcessor} on first use and registers its capture and process steps.
	 * 
	 * @return a {@link PostProcessor}.
	 */
	public PostProcessor getPostProcess() {
		if (postprocess == null) {
			postprocess = new PostProcessor();
			// These steps are registered only once, because postprocess is no longer null
			// afterwards. Capture at -2100 lies below the background's -2000, and processing at
			// 1900 below the gui's 2000.
			renders.addRenderer(postprocess.beginRenderable, "postprocess capture", -2100);
			renders.addRenderer(postprocess.endRenderable, "postprocess process", 1900);
		}
		return postprocess;
	}

	/**
	 * @return the manager for UI animation.
	 */
	public TransitionManager getAnimations() {
		return animations;
	}

	public GameApplication getApp() {
		return app;
	}

	/**
	 * @return the background
	 */
	public Vertexable getBackground() {
		return background;
	}

	public Screen getGui() {
		return gui;
	}

	/**
	 * Unlike getPostProcess, this never creates or registers anything and may return null.
	 */
	public PostProcessor findPostProcess() {
		return postprocess;
	}

	/**
	 * <p>
	 * Register one {@link Updatable} as logic AND render.
	 * </p>
	 */
	public void register(final Updatable u, final Renderable r, final String name, final int updatePriority, final int renderPriority) {
		updates.addLogic(u, name, updatePriority);
		renders.addRenderer(r, name, renderPriority);
	}

	/**
	 * <p>
	 * Register one {@link Updatable}
	 * </p>
	 */
	public void register(final Updatable updatable, final String name) {
		// Both the update and render priorities are 0.
		register(updatable, name, 0, 0);
	}

	/**
	 * <p>
	 * Register as logic and render updatable.
	 * </p>
	 */
	public void register(final Updatable updatable, final String name, final int priority, final int renderPriority) {
		// The updatable must also implement Renderable, or the cast throws a ClassCastException.
		register(updatable, (Renderable) updatable, name, priority, renderPriority);
	}

	@Override
	public void render() {
		renders.render();
	}

	/**
	 * <p>
	 * Run delayed (after time (in ticks)).
	 * </p>
	 */
	public void runDelayed(final Runnable r, final int delay) {
		delayed.add(r, delay);
	}

	public void runNextTick(final Runnable runnable) {
		// Runs at the start of the next update, before any registered logic.
		pendingTasks.add(runnable);
	}

	/**
	 * @param background
	 *            the background to set
	 */
	public GameLoop setBackground(final Vertexable background) {
		// The old background is unregistered before the new one is registered; setting null just
		// removes it.
		if (background != this.background) {
			if (this.background != null) {
				renders.removeRenderer(this.background);
				updates.removeLogic(this.background);
			}
			this.background = background;
			if (this.background != null) register(this.background, "background", 0, -2000);
		}
		return this;
	}

	public void showDialog(final Dialog dialog) {
		dialogs.showDialog(dialog);
	}

	public void showDialog(final Object... content) {
		showDialog(Dialog.createContentDialog(content));
	}

	public void showError(final String message, final Throwable trace) {
		showDialog(Dialog.createErrorDialogFromMessage(message, trace));
	}

	protected void onSkip() {
		// Skipping stops the whole application, not just this loop.
		app.stop();
	}

	/**
	 * <p>
	 * Create handle for globalBackground message.
	 * </p>
	 * 
	 * @param message
	 *            The message to display, while this handle is open.
	 * @return the handle.
	 */
	public static Object createHandle(final String message) {
		// The new object's identity is the key for the message. Pass the same handle to
		// unregisterGlobal to remove it.
		final Object handle = new Object();
		// Throws if the global background was never set; the static initializer sets one.
		globalBackground.addMessage(handle, message);
		return handle;
	}

	/**
	 * <p>
	 * Prints a message to the console. The message disappears again after 10 seconds.
	 * </p>
	 * 
	 * @param message
	 *            the message to print
	 */
	public static void log(final String message) {
		console.print(message);
	}

	/**
	 * <p>
	 * Register globally. This {@link Updatable} will receive logic updates (ticks) and render updates.
	 * </p>
	 */
	public static void registerGlobal(final Object o, final String name, final int updatePriority, final int renderPriority) {
		// An object may be registered as logic, as renderer, as both or as neither.
		if (o instanceof Updatable) LogicSystem.addGlobalLogic((Updatable) o, name, updatePriority);
		if (o instanceof Renderable) TimedRenderer.addGlobalRenderer((Renderable) o, name, renderPriority);
	}

	public static void unregisterGlobal(final Object handle) {
		// Removes the message that createHandle added under this handle.
		globalBackground.removeMessage(handle);
	}

	public static void setGlobalBackground(final MessageSink background) {
		if (background == null) throw new IllegalArgumentException("Null isn't allowed");
		// Re-setting the same sink does nothing, so it is never registered twice.
		if (GameLoop.globalBackground != background) {
			if (GameLoop.globalBackground != null) {
				TimedRenderer.removeGlobalRenderer(GameLoop.globalBackground);
				LogicSystem.removeGlobalLogic(GameLoop.globalBackground);
			}
			GameLoop.globalBackground = background;
			// Uses the same priorities as a per-loop background: update 0, render -2000.
			registerGlobal(background, "background", 0, -2000);
		}
	}
}
