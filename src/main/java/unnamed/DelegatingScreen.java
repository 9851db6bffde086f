package unnamed;

/**
 * Routes clicks to the open dialog instead of this target while the screen reports a dialog as
 * open.
 */
class DelegatingScreen extends ClickTarget {
    final Screen2 screen;

    DelegatingScreen(Screen2 s) {this.screen = s;}
    /**
     * Positioned click: handled normally only when no dialog is open, otherwise forwarded with the
     * same coordinates.
     */
    public void onClick(int mX, int mY) {
        if (!this.screen.dialogOpen)
            super.onClick(mX, mY);
        else
            this.screen.dialogs.dialog.onClick(mX, mY);
    }
    /**
     * Position-less click, routed by the same dialogOpen check as the positioned variant.
     */
    public void onClick() {
        if (!this.screen.dialogOpen)
            super.onClick();
        else
            this.screen.dialogs.dialog.onClick();
    }
}
