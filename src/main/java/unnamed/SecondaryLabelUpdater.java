package unnamed;

/**
 * Turns on the owner's turret targeter, then registers it for updates under a name built from the
 * owner's title.
 */
class SecondaryLabelUpdater implements Runnable {
  final DeathScreenState owner;

  SecondaryLabelUpdater(final DeathScreenState owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.targeter.setAutoFire(true);
    owner.game.updates.addLogic(owner.targeter, "Secondary  + " + owner.title);
  }
}
