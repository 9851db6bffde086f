/*
 * Feeds the elapsed fraction of 18000 ticks to color grading; e.g. 9000 ticks left gives 0.5.
 */
package unnamed;

class ProgressLogic implements Updatable {
    final GameScreen game;

    ProgressLogic(final GameScreen game) {
        this.game = game;
    }

    @Override
    public void update() {
        if (!game.gameOver) {
            game.battleScene.updateColorGrade((18000 - game.timeLeftTicks) / 18000.0F);
        }
    }
}
