/*
 * Adds one progress unit for each projectile event whose projectile's owner's owner is the given
 * weapon, compared by identity.
 */
package unnamed;

class ConditionalTrigger extends ProgressTracker {
  private final Weapon weapon;

  ConditionalTrigger(final Achievement achievement, final Weapon weapon) {
    super(achievement);
    this.weapon = weapon;
  }

  @Subscribe
  public void onEvent(final ItemHolder evt) {
    if (evt.getItem() instanceof Projectile && ((Projectile) evt.getItem()).getOwner().getOwner() == weapon) {
      addProgress(1);
    }
  }
}
