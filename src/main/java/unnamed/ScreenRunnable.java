/*
 * Forwards run to the held achievements screen's onSkip, so that call can be passed where a
 * Runnable is expected.
 */
package unnamed;

class ScreenRunnable implements Runnable {
    final AchievementsScreen screen;
    
    ScreenRunnable(AchievementsScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void run() {
        screen.onSkip();
    }
    
}
