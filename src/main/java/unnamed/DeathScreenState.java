/*
 * Popup source for a turret: its component shows an image and the title in a left-aligned column,
 * and activation registers the turret in the battle scene and tweens it to the stored position.
 */
package unnamed;

class DeathScreenState implements PopupSource {

  final Turret turret;
  private final Positioned position;
  final String title;

  final TurretTargeter targeter;
  final GameScreen game;

  public DeathScreenState(GameScreen game, Turret turret, Positioned position, String title, TurretTargeter targeter) {
    this.game = game;
    this.turret = turret;
    this.position = position;
    this.title = title;
    this.targeter = targeter;
  }

  @Override
  public Element getComponent() {
    // With no gun, the image falls back to Resources.getTexture(null) instead of the gun owner's
    // image.
    Gun target = turret.getGun();
    return new Screen(
        new ImageElement(target != null ? target.getOwner().getImage() : Resources.getTexture(null), 150).setAlignment(Anchor.LEFT),
        new Label(title, Resources.getFont(null), 200).setAlignment(Anchor.LEFT)).packColumn(0, 10);
  }

  @Override
  public void activate() {
    game.battleScene.register(turret, game.battleScene.wrapWithColorGrade(turret), turret.toString(), 0, 0);
    // The tween has length 60, runs from the turret's current coordinates with gentle easing, and
    // hands this state to SecondaryLabelUpdater when it finishes.
    game.battleScene.getGameAnimationHandler().enqueue(
        TransitionFactory.tween(60, turret, turret.getX(), turret.getY(), position.getX(), position.getY()).onFinish(new SecondaryLabelUpdater(this)).withEasing(EaseType.GENTLE));
  }

}
