package unnamed;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

/**
 * Shows an achievement toast that slides into view, stays for 120 ticks, slides back out and
 * removes itself.
 */
public class AchievementListener implements Listener
{
	final ZombieFragPrelude prelude;

	private AchievementListener(ZombieFragPrelude prelude)
	{
		this.prelude = prelude;
	}

	@Subscribe
	public void onAchievementUnlocked(AchievementUnlockedEvent event)
	{
		final Achievement achievement = event.achievement();

		final ToggleGroup group = new ToggleGroup(
			new TextLabel("Achievement Unlocked"),
			new ImageElement(achievement.getIcon(), 64),
			new TextLabel(achievement.getTitle()).setAlignment(Style.LEFT)
		);
		group.setBackground(Theme.boxMsgSkin);
		// Layout has to run first so the width and height used for positioning are known.
		group.layout();
		// The toast starts above the top edge, offset 200 left of center, so the first slide of
		// height plus 50 brings it into view.
		group.setPosition(ZombieFragPrelude.getGui(prelude).getRoot().getWidth() / 2 - group.getWidth() / 2 - 200, -ZombieFragPrelude.getGui(prelude).getRoot().getHeight() / 2 - group.getHeight() / 2);

		ZombieFragPrelude.getGui(prelude).getRoot().addChild(group);
		ZombieFragPrelude.getGui(prelude).getAnimator().add(
			Transitions.animation(group, 60, 0, group.getHeight() + 50).setEase(EaseType.GENTLE)
				.then(TransitionFactory.delay(120)
				.then(Transitions.animation(group, 60, 0, -group.getHeight() - 50).setEase(EaseType.GENTLE)
				.onComplete(() -> ZombieFragPrelude.getGui(prelude).getRoot().removeChild(group))))
		);
	}
}
