/*
 * Shows a pop-up when an achievement is unlocked. It builds a panel with a heading, the icon and
 * the title, places it outside the view, slides it in, holds it, slides it back and then removes
 * it from the GUI.
 */
package unnamed;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

public class AchievementListener implements Listener
{
	final ZombieFragPrelude prelude;

	public AchievementListener(ZombieFragPrelude prelude)
	{
		this.prelude = prelude;
	}

	@Subscribe
	public void onAchievementUnlocked(AchievementUnlockedEvent event)
	{
		final Achievement achievement = event.achievement();

		final Screen group = new Screen(
			new Label("Achievement Unlocked"),
			new ImageElement(achievement.getIcon(), 64),
			new Label(achievement.getTitle()).setAlignment(Anchor.LEFT)
		);
		group.setBackground(Assets.boxMsgSkin);
		group.packRow();
		// Starts the panel 200 left of horizontal centre, at a negative y of half the GUI height
		// plus half the panel height.
		group.setPosition(ZombieFragPrelude.getLoop(prelude).getGui().getWidth() / 2 - group.getWidth() / 2 - 200, -ZombieFragPrelude.getLoop(prelude).getGui().getHeight() / 2 - group.getHeight() / 2);

		ZombieFragPrelude.getLoop(prelude).getGui().addChild(group);
		// The first tween shifts the panel by 0 and its height plus 50, and the last tween by the
		// negative of that, so it ends where it began. A delay of 120 sits between them, and the
		// final step removes the panel from the GUI so finished pop-ups do not build up.
		ZombieFragPrelude.getLoop(prelude).getAnimations().enqueue(
			AnimationFactory.createTweenAnimation(group, 60, 0, group.getHeight() + 50).withEasing(EaseType.GENTLE)
				.chain(TransitionFactory.delay(120)
				.chain(AnimationFactory.createTweenAnimation(group, 60, 0, -group.getHeight() - 50).withEasing(EaseType.GENTLE)
				.onFinish(() -> ZombieFragPrelude.getLoop(prelude).getGui().removeChild(group))))
		);
	}
}
