/*
 * Defines the game's achievements as enum constants, each holding a title, description, scope,
 * goal, points, a factory for its progress tracker and the achievements it requires. Progress,
 * unlock state and unlock time are not held in the constants. They are read and written through
 * AchievementStorage.INSTANCE, keyed by the constant. getListener builds a fresh tracker from the
 * factory and passes it the constant itself. canUnlock and isVisible combine the requirement set
 * with the stored unlock state to decide which achievements can be unlocked and which are shown.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.function.Function;

/**
 * The achievements of the game, with the tracker that counts each one's progress; progress and
 * unlock state are kept in the achievement storage.
 */
public enum Achievements implements Achievement {
	SURVIVALIST_1("Survivalist I", "Survive one minute", AchievementScope.SINGLE_GAME, 60, 10, AutoTrigger::new),
	/**
	 * Each survivalist tier requires the one before it. For example, isVisible(SURVIVALIST_3)
	 * stays false until SURVIVALIST_2 is unlocked, while SURVIVALIST_1, which has no requirements,
	 * is always visible.
	 */
	SURVIVALIST_2("Survivalist II", "Survive two minutes", AchievementScope.SINGLE_GAME, 120, 20, AutoTrigger::new, SURVIVALIST_1),
	SURVIVALIST_3("Survivalist III", "Survive three minutes", AchievementScope.SINGLE_GAME, 180, 30, AutoTrigger::new, SURVIVALIST_2),
	SURVIVALIST_4("Survivalist IV", "Survive four minutes", AchievementScope.SINGLE_GAME, 240, 40, AutoTrigger::new, SURVIVALIST_3),
	SURVIVALIST_5("Survivalist V", "Survive until the rescue", AchievementScope.SINGLE_GAME, 300, 50, AutoTrigger::new, SURVIVALIST_4),
	RESCUED("Rescued", "Be rescued", AchievementScope.OVERALL, 1, 20, PlayerKillTracker::new),
	/**
	 * The lambda passes the weapon to the tracker along with the constant, so one tracker class
	 * can serve several weapon-bound achievements.
	 */
	KILLS_HUNTINGRIFLE_1("Hunter", "Kill 100 zombies with the hunting rifle", AchievementScope.OVERALL, 100, 20,
			a -> new ConditionalTrigger(a, Weapon.HUNTING_RIFLE)),
	HEADSHOTS_MR308_1("Marksman I", "Make 25 headshots with the marksman carabine", AchievementScope.OVERALL, 25, 20,
			a -> new TurretKillTracker(a, Weapon.MARKSMAN_CARBINE)),
	HEADSHOTS_MR308_2("Marksman II", "Make 100 headshots with the marksman carabine", AchievementScope.OVERALL, 100, 40,
			a -> new TurretKillTracker(a, Weapon.MARKSMAN_CARBINE), HEADSHOTS_MR308_1),
	HEADSHOT_STREAK("Sharpshooter", "Make headshots with 5 shots in a row", AchievementScope.AT_ONCE, 5, 30, ExpiringEntryMap::new),
	MULTI_KILL("Two in one", "Kill 2 zombies with one shot", AchievementScope.AT_ONCE, 2, 20, CompletionCleaner::new),
	ARSONIST("Arsonist", "Let 50 zombies burn to death", AchievementScope.OVERALL, 50, 30, BurnKillTracker::new);

	private final String title;
	private final String description;
	private final AchievementScope scope;
	private final int goal;
	private final int points;
	/**
	 * Applied once per getListener call with the constant itself. References such as
	 * AutoTrigger::new take that constant as their only argument.
	 */
	private final Function<Achievement, Listener> tracker;
	private final Set<Achievement> requirements;

	Achievements(String title, String description, AchievementScope scope, int goal, int points,
			Function<Achievement, Listener> tracker, Achievement... requirements) {
		this.title = title;
		this.description = description;
		this.scope = scope;
		this.goal = goal;
		this.points = points;
		this.tracker = tracker;
		// Copied into an immutable set, so later changes to the varargs array have no effect. With
		// no requirements the set is empty and canUnlock returns true.
		this.requirements = ImmutableSet.copyOf(requirements);
	}

	/**
	 * A new tracker each call, so every game counts on its own.
	 */
	@Override
	public Listener getListener() {
		return tracker.apply(this);
	}

	@Override
	public AchievementScope getScope() {
		return scope;
	}

	@Override
	public Set getRequirements() {
		return requirements;
	}

	@Override
	public String getKey() {
		// SURVIVALIST_1 gives survivalist_1, which getIcon turns into the path
		// img/achievements/survivalist_1.
		return name().toLowerCase();
	}

	@Override
	public Texture getIcon() {
		return Resources.getTexture("img/achievements/" + getKey());
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getPoints() {
		return points;
	}

	@Override
	public int getGoal() {
		return goal;
	}

	@Override
	public int getProgress() {
		return AchievementStorage.INSTANCE.getProgress(this);
	}

	@Override
	public boolean isUnlocked() {
		return AchievementStorage.INSTANCE.isUnlocked(this);
	}

	@Override
	public long getUnlockTime() {
		return AchievementStorage.INSTANCE.getUnlockDate(this);
	}

	@Override
	public void setProgress(int progress) {
		AchievementStorage.INSTANCE.setProgress(this, progress);
	}

	@Override
	public void unlock() {
		// Stores the current time in milliseconds since the epoch as the unlock date, then sets
		// the unlocked flag, as two separate storage writes.
		AchievementStorage.INSTANCE.setUnlockDate(this, System.currentTimeMillis());
		AchievementStorage.INSTANCE.setUnlocked(this, true);
	}

	@Override
	public void reset() {
		// Clears progress and the flag; the stored unlock date is left as it is.
		AchievementStorage.INSTANCE.setProgress(this, 0);
		AchievementStorage.INSTANCE.setUnlocked(this, false);
	}

	/**
	 * An achievement can be unlocked once all that it requires are unlocked.
	 */
	public static boolean canUnlock(Achievement achievement) {
		// The requirement set is raw, hence the cast. An empty set skips the loop and yields true.
		for (Object required : achievement.getRequirements()) {
			if (!((Achievement) required).isUnlocked()) return false;
		}
		return true;
	}

	/**
	 * Unlocked achievements and those that can be unlocked are shown.
	 */
	public static boolean isVisible(Achievement achievement) {
		// Short-circuits: an unlocked achievement is shown without checking its requirements.
		return achievement.isUnlocked() || canUnlock(achievement);
	}
}
