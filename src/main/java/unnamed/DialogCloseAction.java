/*
 * Wraps a button's click so that it closes its dialog once and queues the wrapped action on the
 * dialog's closeActions instead of running it.
 */
package unnamed;

class DialogCloseAction implements Runnable {
    private final Runnable action;
    final Dialog dialog;

    DialogCloseAction(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void run() {
        if (!this.dialog.closed) {
            this.dialog.closed = true;
            if (this.action != null) {
                this.dialog.closeActions.add(this.action);
            }

        }
    }
}
