/*
 * Builds a screen that lists achievements in a three-column grid inside a horizontally scrolling
 * pane. The screen also has a return button, an unlocked/total counter in the title and a checkbox
 * for the unlock-popup setting. An achievement gets a panel when it is visible or when the config
 * asks to show all of them. The checkbox writes its new state to the config and saves it at once.
 */
package unnamed;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

import java.io.IOException;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

public class AchievementsScreen extends WrappedState {
  static final ReadableColor HIGHLIGHT_COLOR = ReadableColor.YELLOW;
  static final ReadableColor UNLOCKED_COLOR = new Color(0, 127, 0);

  public AchievementsScreen(GameLoop previous) {
    super(previous);
    gui.addChild(new Button("Return", new ScreenRunnable(this)), Anchor.LEFT_TOP, 10, 10);
    final GridPanel panel = new GridPanel();
    IndexedGridBuilder builder = panel.rowWiseBuilder(3);
    for (final Achievements achievement : Achievements.values()) {
      // The config flag overrides visibility, so with showAllAchievements set every enum value
      // gets a panel.
      if (Achievements.isVisible(achievement) ||
          ((GameConfig) ((ZombieFragPrelude) getApp()).getConfig()).showAllAchievements) {
        builder.add(new AchievementPanel(this, achievement));
      }
    }
    panel.setDefaultAlign(Anchor.LEFT_TOP);
    panel.layoutDefault();
    final ScrollPane scroll = new ScrollPane(panel, 800, 460);
    scroll.setHorizontalMode(ScrollMode.AUTO);
    scroll.setVerticalMode(ScrollMode.OFF);
    // The counter runs over all enum values, hidden ones included, so the title can read e.g. 2/10
    // while fewer panels appear.
    final int maxAchievements = Achievements.values().length;
    int achievements = 0;
    for (final Achievements a : Achievements.values()) {
      if (a.isUnlocked()) {
        achievements++;
      }
    }

    final Checkbox comp = new Checkbox("Show achievement unlocked popups",
                                               ((GameConfig) ((ZombieFragPrelude) getApp()).getConfig()).showAchievementUnlockedPopups);
    comp.addListener((value) -> {
      try {
        final GameConfig config = (GameConfig) ((ZombieFragPrelude) getApp()).getConfig();
        // The value is set in memory before saving, so if the save fails the in-memory setting has
        // still changed; the failure is logged and shown.
        config.set("showAchievementUnlockedPopups", ((Checkbox) value).isChecked());
        config.save();
      } catch (final IOException e) {
        Log.error("Failed to save config: ", e);
        showError("Failed to save config: ", e);
      }
    });
    gui.addChild(new Screen(new Label("Achievements (" + achievements + "/" + maxAchievements + ")", Assets.boldFont),
                       new SingleChildContainer(scroll, Assets.buttonSkin),
                       new Label("More achievements will appear as you unlock them").setAlignment(Anchor.LEFT)).packColumn()
                .addChild(new SingleChildContainer(comp, Assets.buttonSkin), Anchor.RIGHT_BOTTOM, -10, 0).setBackground(Assets.boxMsgSkin));
  }
}
