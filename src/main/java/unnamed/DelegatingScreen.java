package unnamed;

/**
 * Routes drags and releases to the open dialog's target instead of this one while the screen
 * reports a dialog as open.
 */
class DelegatingScreen extends ClickTarget {
    final GameLoop screen;

    DelegatingScreen(GameLoop screen) {this.screen = screen;}
    /**
     * Drag: handled normally only when no dialog is open, otherwise forwarded with the same
     * coordinates.
     */
    public void moveBy(int mX, int mY) {
        if (!this.screen.dialogOpen)
            super.moveBy(mX, mY);
        else
            this.screen.dialogs.eventRouter.moveBy(mX, mY);
    }
    /**
     * Release, routed by the same dialogOpen check as the drag.
     */
    public void clear() {
        if (!this.screen.dialogOpen)
            super.clear();
        else
            this.screen.dialogs.eventRouter.clear();
    }
}
