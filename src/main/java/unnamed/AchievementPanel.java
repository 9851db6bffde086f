/*
 * Builds the row shown for one achievement: its icon in a boxed container beside a column holding
 * the title, the wrapped description and one status line. The status line checks unmet
 * requirements first, then the locked state, and otherwise shows the unlock date.
 */
package unnamed;

import java.text.DateFormat;

import org.lwjgl.util.ReadableColor;

class AchievementPanel extends Screen {
    final AchievementsScreen screen;
    
    public AchievementPanel(AchievementsScreen screen, Achievement achievement) {
        this.screen = screen;
        ImageElement icon = new ImageElement(achievement.getIcon(), 96, 96);
        
        // Every locked achievement gets the red box background, including one whose requirements
        // are still unmet. Unlocked ones keep the default background.
        if (!achievement.isUnlocked()) {
            setBackground((NinePatch) Assets.resourceLoader.get("img/gui/box_red_bg"));
        }
        
        addChild(new SingleChildContainer(icon)
            .setBackground(Assets.boxMsgSkin)
            .setAlignment(Anchor.TOP));
        
        Screen vert = new Screen();
        vert.addChild(new Label(achievement.getTitle(), Assets.boldFont)
            .setAlignment(Anchor.LEFT));
        vert.addChild(new Label(achievement.getDescription(), 200)
            .setAlignment(Anchor.LEFT));
        if (!Achievements.canUnlock(achievement)) {
            // Requirement titles are joined with ", " and " and " as the two separators and shown
            // in red.
            vert.addChild(new Label("Requires " + FileUtil.join(Formatters.map(
                    achievement.getRequirements(), Achievement::getTitle),
                ", ", " and "))
                    .setTextColor(ReadableColor.RED)
                    .setAlignment(Anchor.LEFT));
        } else if (!achievement.isUnlocked()) {
            // Example: OVERALL scope with progress 3 and goal 10 gives "Progress: 3/10". Any other
            // scope shows "Best so far: 3/10".
            vert.addChild(new Label((achievement.getScope() == AchievementScope.OVERALL
                    ? "Progress"
                    : "Best so far") + ": " + achievement.getProgress()
                    + "/" + achievement.getGoal(), 200)
                    .setTextColor(AchievementsScreen.HIGHLIGHT_COLOR)
                    .setAlignment(Anchor.LEFT));
        } else {
            // Uses the default locale's date style, so no time of day is shown.
            vert.addChild(new Label("Unlocked on " + DateFormat
                    .getDateInstance().format(achievement.getUnlockTime()))
                    .setTextColor(AchievementsScreen.UNLOCKED_COLOR)
                    .setAlignment(Anchor.LEFT));
        }
        
        // The column is packed first, so packRow places it beside the icon at its final size.
        addChild(vert.packColumn().setAlignment(Anchor.TOP));
        
        packRow();
    }
}
