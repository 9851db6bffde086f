/*
 * Launches the second jet pass, flying from a quarter to three quarters of the display height.
 */
package unnamed;

import org.lwjgl.opengl.Display;

class RescueCallback implements Runnable {
    final RescueLogic owner;

    RescueCallback(final RescueLogic owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.game.battleScene.highAirEffects.enqueue(new BombBarrage(owner, Display.getHeight() * 0.25F, Display.getHeight() * 0.75F));
    }
}
