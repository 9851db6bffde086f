/*
 * Collects one player's score from a float base score, repeatable multipliers and repeatable
 * bonuses. getTotalScore multiplies the base by every multiplier occurrence, truncates the result,
 * then adds the bonus points. createTable lays the same figures out as a two-column table ending
 * in the total.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ScoreCard {
	private float baseScore;
	private final String playerName;
	/**
	 * Modifiers do not act on the total. They scale each base-score gain through
	 * getModifierFactor.
	 */
	private final List modifiers = new ArrayList(2);
	private final Multiset multipliers = HashMultiset.create();
	private final Multiset bonuses = HashMultiset.create();

	public ScoreCard(String playerName) {
		this.playerName = playerName;
	}

	public void addBonus(ScoreBonus bonus) {
		this.bonuses.add(bonus);
	}

	public void addBonus(ScoreBonus bonus, int count) {
		this.bonuses.add(bonus, count);
	}

	public void addModifier(ScoreModifier modifier) {
		this.modifiers.add(modifier);
	}

	public void addMultiplier(ScoreMultiplier multiplier) {
		this.multipliers.add(multiplier);
	}

	public GridPanel createTable() {
		GridPanel table = new GridPanel();
		table.setColumnAlign(Integer.valueOf(0), Anchor.LEFT).setColumnAlign(Integer.valueOf(1), Anchor.RIGHT);
		int row = 0;
		table.addRow(Integer.valueOf(row++), new Element[] { new Label(this.playerName), new Label(String.valueOf((int) this.baseScore)) });
		
		// A multiplier taken n times shows its factor raised to n, so SURVIVED twice shows about
		// 1.21.
		for (Multiset.Entry entry : (Set<Multiset.Entry>) (Set) this.multipliers.entrySet()) {
			table.addRow(Integer.valueOf(row++), new Element[] {
				new Label(((ScoreMultiplier) entry.getElement()).getDescription()
						+ (entry.getCount() > 1 ? (" x" + entry.getCount()) : "")),
				new Label("x" + Math.pow(((ScoreMultiplier) entry.getElement()).getMultiplier(), entry.getCount())) });
		}
		
		for (Multiset.Entry entry : (Set<Multiset.Entry>) (Set) this.bonuses.entrySet()) {
			// A bonus row shows points times count, so four headshots show +12.
			table.addRow(Integer.valueOf(row++), new Element[] {
				new Label(((ScoreBonus) entry.getElement()).getDescription()
						+ (entry.getCount() > 1 ? (" x" + entry.getCount()) : "")),
				new Label("+" + ((ScoreBonus) entry.getElement()).getPoints() * entry.getCount()) });
		}
		
		table.addRow(Integer.valueOf(row++), new Element[] { new Spacer(20) });
		table.addRow(Integer.valueOf(row++), new Element[] { new Label("Total score:"),
				new Label(String.valueOf(this.getTotalScore())) });
		return table.layout(10, 50, 2);
	}

	/**
	 * Example: a base of 250 with SURVIVED once gives 275 after truncation, and two headshots add
	 * 6, for 281. The multiset iterator yields each occurrence, so repeated multipliers compound.
	 */
	public int getTotalScore() {
		float multiplier = 1;
		for(Iterator i = this.multipliers.iterator(); i.hasNext();) {
			ScoreMultiplier m = (ScoreMultiplier) i.next();
			multiplier *= m.getMultiplier();
		}
		int total = (int) (this.baseScore * multiplier);
		for(Iterator i = this.bonuses.entrySet().iterator(); i.hasNext();) {
			Multiset.Entry e = (Multiset.Entry) i.next();
			total += ((ScoreBonus) e.getElement()).getPoints() * e.getCount();
		}
		return total;
	}

	/**
	 * This is the product of all modifier factors, and it is 1 when none were added.
	 */
	public float getModifierFactor() {
		float total = 1;
		for(Iterator i = this.modifiers.iterator(); i.hasNext();) {
			ScoreModifier modifier = (ScoreModifier) i.next();
			total *= modifier.getFactor();
		}
		return total;
	}

	public float getBaseScore() {
		return this.baseScore;
	}

	/**
	 * Each call adds 10 times the current modifier factor; factors 2 and 1.5 add 30.
	 */
	public void accumulateBaseScore() {
		this.baseScore += 10 * this.getModifierFactor();
	}
}
