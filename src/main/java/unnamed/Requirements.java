/*
 * Gates an item behind achievements and stat ranges. isMet gives a yes or no and stops at the
 * first failed check. describeUnmet gathers one text line for every failed check. Both walk the
 * same two collections in the same order, so isMet is true exactly when describeUnmet returns an
 * empty list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.annotation.Nullable;

public class Requirements {

	private final List<Achievement> requiredAchievements;
	private final Map<Stat, Range> statRanges;
	
	public static final Requirements NONE = new Requirements(null, null);
	
	public Requirements(@Nullable List<Achievement> requiredAchievements, @Nullable Map<Stat, Range> statRanges) {
		// Null arguments become empty immutable collections, so NONE passes every check without
		// touching stats.
		this.requiredAchievements = (requiredAchievements != null) ? requiredAchievements : ImmutableList.of();
		this.statRanges = (statRanges != null) ? statRanges : ImmutableMap.of();
	}
	
	public boolean isMet(ModifierMap stats) {
		
		for (Achievement requiredAchievement : requiredAchievements) {
			if (!requiredAchievement.isUnlocked()) return false;
		}
		
		for (Map.Entry<Stat, Range> requiredStat : statRanges.entrySet()) {
			if (!requiredStat.getValue().contains(stats.getValue(requiredStat.getKey())))
				return false;
		}
		
		return true;
	}
	
	public List describeUnmet(ModifierMap stats) {
		
		List unmet = new ArrayList();
		
		for (Achievement requiredAchievement : requiredAchievements) {
			if (!requiredAchievement.isUnlocked()) 
				unmet.add(requiredAchievement.getDescription());
		}
		
		// Each failing stat adds the stat's name, a space, and the Guava Range's text form, such
		// as [1..5] for a closed range, after all achievement descriptions.
		for (Map.Entry<Stat, Range> requiredStat : statRanges.entrySet()) {
			if (!requiredStat.getValue().contains(stats.getValue(requiredStat.getKey())))
				unmet.add(requiredStat.getKey().getName() + " " + requiredStat.getValue());
		}

		return unmet;
	}
}
