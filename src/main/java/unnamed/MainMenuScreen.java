/*
 * Builds the main menu. It sets up a post-processing chain of saturation and blur passes with
 * animated saturation, a layered background, the banner with a version label, and a column of
 * equal-width buttons. The buttons switch loops or open dialogs. Skeleton hands, a fade-in and a
 * footer link and logo complete the screen. Exit stops the application.
 */
package unnamed;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.util.Color;

public class MainMenuScreen extends GameLoop {
  public MainMenuScreen(final ZombieFragPrelude prelude) {
    super(prelude);
    // If the post-processor cannot be set up, the stack trace is printed and the menu carries on
    // without the passes or the saturation animation.
    try {
      getPostProcess();
      final PostProcessor pp = findPostProcess();
      // Horizontal blurs take the inverse height as their step and vertical blurs the inverse
      // width; the wide variants use four times that step.
      final float yStep = pp.getInverseHeight();
      final float xStep = pp.getInverseWidth();
      final HorizontalBlurShader hblur = new HorizontalBlurShader(yStep);
      final HorizontalBlurShader hblurWide = new HorizontalBlurShader(yStep * 4f);
      final VerticalBlurShader vblur = new VerticalBlurShader(xStep);
      final VerticalBlurShader vblurWide = new VerticalBlurShader(xStep * 4f);
      final SaturationShader satur = new SaturationShader();
      pp.addPass(satur, 0.1f);
      pp.addPass(hblurWide, 0.2f);
      pp.addPass(vblurWide, 0.21f);
      pp.addPass(hblur, 0.3f);
      pp.addPass(vblur, 0.31f);
      updates.addLogic(new SaturationAnimator(this, satur), "satur");
    } catch (final LWJGLException e) {
      e.printStackTrace();
    }
    setBackground(new MenuBackground(this));
    final Texture banner = Resources.getTexture("img/banner");
    // The banner is two thirds of the display width but never wider than its texture; e.g. a 1920
    // display with a 1024 texture gives min(1280, 1024) = 1024.
    final ImageElement bannerElement = new ImageElement(banner, Math.min((int) (Display.getWidth() * 0.6666667f), banner.getTextureWidth()));
    gui.addChild(bannerElement.setPosition(0, -Display.getHeight() / 4));
    // The version label is placed relative to the banner, offset -100 from its right and +15 from
    // its top, so the banner must be positioned first.
    gui.addChild(new Label("v" + ((ZombieFragPrelude) getApp()).getVersion()).setTextColor(new Color(186, 0, 0)).setPosition(bannerElement.getRight() - 100, bannerElement.getTop() + 15));
    final List<Button> buttons = new ArrayList<>();
    // Any Throwable from building the game screen is logged and shown instead of escaping, and the
    // loop is not switched.
    buttons.add(new Button("Start", () -> {
      try {
        ((ZombieFragPrelude) app).setLoop(new GameScreen(this));
      } catch (final Throwable e) {
        Log.error("Failed to initialize game: ", e);
        showError("Failed to initialize game: ", e);
      }
    }));
    buttons.add(new Button("Armory", () -> ((ZombieFragPrelude) getApp()).setLoop(new WeaponSelectScreen(this))));
    buttons.add(new Button("Achievements", () -> ((ZombieFragPrelude) getApp()).setLoop(new AchievementsScreen(this))));
    // A new table is read from disk on every press, so the dialog reflects the latest saved
    // scores.
    buttons.add(new Button("Highscores", () -> showDialog(Dialog.createOkDialog(new HighscoreTable().buildScreen(gui.getListenerTarget())))));
    buttons.add(new Button("Config", () -> {
      try {
        showDialog(DisplayOptions.createDialog(((ZombieFragPrelude) app).getConfig(), ZombieFragPrelude.class));
      } catch (final LWJGLException e) {
        showError("Failed to create config dialog: ", e);
        Log.error("Failed to create config dialog: ", e);
      }
    }));
    buttons.add(new Button("Credits", () -> ((ZombieFragPrelude) app).setLoop(new CreditsScreen(this))));
    buttons.add(new Button("Exit", this::onSkip));
    // Every button is widened to the widest one so the packed column lines up.
    final int width = FileUtil.maxBy(buttons, Element::getWidth).getWidth();
    for (final Button button : buttons) {
      button.setWidth(width);
    }
    gui.addChild(new Screen(buttons).packColumn().setBackground(Assets.boxMsgSkin));
    renders.register(new SkeletonDecor(this), "skeleton");
    register(new FadeIn(this), "fade in", 0, 3000);
    gui.addChild(new Screen(new Label("Visit "), new Hyperlink("studio.example/game/", "http://studio.example/game/")).packColumn(10, 0), Anchor.LEFT_BOTTOM);
    gui.addChild(new ImageElement(Resources.getTexture("img/studio_logo"), 200), Anchor.RIGHT_BOTTOM, -10, -10);
  }

  @Override
  protected void onSkip() {
    ((ZombieFragPrelude) app).stop();
  }
}
