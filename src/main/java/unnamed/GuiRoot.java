/*
 * The root GUI screen, sized to the whole display and centred on it, which registers itself as a
 * global key handler of the loop's keyboard manager. Mouse events go to the active dialog while
 * one is open and otherwise to the normal screen handling. Keys go only to its focused listener.
 */
package unnamed;

import org.lwjgl.opengl.Display;

public class GuiRoot extends Screen implements BaseListener, ListenerTarget {
	protected ToggleListener focused;
	final GameLoop screen;

	public GuiRoot(final GameLoop screen) {
		this.screen = screen;
		setPosition(Display.getWidth() / 2, Display.getHeight() / 2);
		setSize(Display.getWidth(), Display.getHeight());
		screen.keyEvents.addGlobalHandler(this);
	}

	@Override
	public ClickTarget getClickTarget() {
		return screen.eventRouter;
	}

	@Override
	public ListenerTarget getListenerTarget() {
		return this;
	}

	@Override
	public GameLoop getScreen() {
		return screen;
	}

	@Override
	public boolean handleMouse(final int x, final int y, final int button, final boolean state) {
		// While dialogOpen is set, every mouse event goes to the dialog, and nothing behind it
		// receives input.
		if (screen.dialogOpen)
			return screen.dialogs.activeDialog.handleMouse(x, y, button, state);
		else return super.handleMouse(x, y, button, state);

	}

	@Override
	public boolean onKey(final int key, final char c, final KeyState state) {
		if (focused != null && focused.onKey(key, c, state)) return true;
		else return false;
	}

	@Override
	public void addListener(final ToggleListener focused) {
		// The old focus is switched off before the new one is switched on. null clears focus.
		if (this.focused != null) this.focused.onStateChanged(false);
		if (focused != null) focused.onStateChanged(true);
		this.focused = focused;
	}
}
