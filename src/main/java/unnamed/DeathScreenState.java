package unnamed;

/**
 * Popup showing the target owner's sprite beside the title. With no target,
 * Resources.getTexture(null) supplies the image.
 */
class DeathScreenState implements PopupSource {

  final Turret screen;
  private final Positioned position;
  final String title;

  final TurretTargeter parent;
  final GameScreen game;

  public DeathScreenState(GameScreen parent, Turret screen, Positioned position, String title, TurretTargeter targeter) {
    game = parent;
    this.screen = screen;
    this.position = position;
    this.title = title;
    this.parent = targeter;
  }

  @Override
  public Element getComponent() {
    Gun target = screen.getTarget();
    return new Screen(
        new ImageElement(target != null ? target.getOwner().getImage() : Resources.getTexture(null), 150).setAlignment(Anchor.LEFT),
        new Label(title, Resources.getFont(null), 200).setAlignment(Anchor.LEFT)).packHorizontally(0, 10);
  }

  @Override
  public void activate() {
    // The turret is registered with the battle scene before the tween is queued. The tween then
    // moves it from its current spot to the position over 60 steps.
    game.battleScene.register(screen, game.battleScene.wrapWithColorGrade(screen), screen.toString(), 0, 0);
    game.battleScene.getGameAnimationHandler().enqueue(
        TransitionFactory.tween(60, screen, screen.getX(), screen.getY(), position.getX(), position.getY()).onFinish(new SecondaryLabelUpdater(this)).withEasing(EaseType.GENTLE));
  }

}
