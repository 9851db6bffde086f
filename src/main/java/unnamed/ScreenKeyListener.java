/*
 * A keyboard manager that, while a dialog is open, sends key presses only to the dialog handler
 * and drops key releases. SysRq and F12 always keep normal dispatch.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

class ScreenKeyListener extends KeyboardManager {
	final GameLoop screen;

	ScreenKeyListener(final GameLoop screen) {
		this.screen = screen;
	}

	@Override
	public boolean dispatch(final int key, final char c, final boolean state) {
		if (!screen.dialogOpen || key == Keyboard.KEY_SYSRQ || key == Keyboard.KEY_F12)
			return super.dispatch(key, c, state);
		else if (state) return screen.dialogs.onKey(key, c, keyState);
		else return false;
	}
}
