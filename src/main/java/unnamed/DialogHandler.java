/*
 * Queues dialogs and shows them one at a time, driven from update. showDialog queues a dialog and
 * gives it this handler. When no dialog is active, update takes the next one, enqueues its opening
 * animation, runs its ok actions and sets the loop's dialogOpen flag. When the active dialog is
 * closed, update waits for its animation timer, then runs its close actions and clears the active
 * dialog, the focus and the flag. Keys go to the focused listener or the dialog's buttons.
 */
package unnamed;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.lwjgl.input.Keyboard;
import org.lwjgl.util.Renderable;

public class DialogHandler implements BaseListener, ListenerTarget, Updatable, Renderable {
	private final Queue<Dialog>	pendingDialogs;
	Dialog						activeDialog;
	private ToggleListener		focused;
	final ClickTarget			eventRouter;
	final GameLoop screen;

	public DialogHandler(final GameLoop screen) {
		this.screen = screen;
		pendingDialogs = new LinkedBlockingQueue<Dialog>();
		eventRouter = new ClickTarget();
	}

	public void showDialog(final Dialog dialog) {
		pendingDialogs.add(dialog);
		dialog.setHandler(this);
	}

	@Override
	public void update() {
		// A closed dialog stays active while its animation timer runs, and the timer is enqueued
		// again on each such update. Close actions run once the timer is finished or absent.
		if (activeDialog != null && activeDialog.closed)
			if (activeDialog.animationTimer != null && !activeDialog.animationTimer.isFinished())
				screen.animations.enqueue(activeDialog.animationTimer);
			else if (activeDialog.animationTimer == null || activeDialog.animationTimer.isFinished()) {
				for (final Runnable r : (List<Runnable>) activeDialog.getCloseActions())
					try {
						r.run();
					} catch (final Exception e) {
						Log.error("Exeption in dialog close action: ", e);
						GameLoop.log("Exeption in dialog close action: " + e.getMessage());
					}

				activeDialog = null;
				focused = null;
				screen.dialogOpen = false;
			}

		// The next dialog is taken in the same update that cleared the previous one, so dialogOpen
		// is set again before the tick ends.
		if (activeDialog == null && !pendingDialogs.isEmpty()) {
			activeDialog = pendingDialogs.remove();
			if (activeDialog.animation != null) screen.animations.enqueue(activeDialog.animation);
			for (final Runnable r : (List<Runnable>) activeDialog.getOkActions())
				try {
					r.run();
				} catch (final Exception e) {
					Log.error("Exeption in dialog open action: ", e);
					GameLoop.log("Exeption in dialog open action: " + e.getMessage());
				}
			screen.dialogOpen = true;
		}

		if (activeDialog != null) activeDialog.update();
	}

	public ClickTarget getEventRouter() {
		return eventRouter;
	}

	@Override
	public boolean onKey(final int key, final char c, final KeyState state) {
		// Escape goes to the secondary button before the focused listener sees it. Return reaches
		// the primary button only if the focused listener does not consume it.
		if (key == Keyboard.KEY_ESCAPE) {
			activeDialog.clickSecondaryButton();
			return true;
		} else if (focused != null && focused.onKey(key, c, state)) return true;
		else if (key == Keyboard.KEY_RETURN) {
			activeDialog.clickPrimaryButton();
			return true;
		} else return false;
	}

	@Override
	public void render() {
		if (activeDialog != null) activeDialog.render();
	}

	@Override
	public void addListener(final ToggleListener focused) {
		// The old listener is told it lost focus before the new one is told it gained it. Passing
		// null only clears focus.
		if (this.focused != null) this.focused.onStateChanged(false);
		if (focused != null) focused.onStateChanged(true);
		this.focused = focused;
	}
}
