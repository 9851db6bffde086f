/*
 * Adds one progress unit for each event whose item is the burning status effect.
 */
package unnamed;

class BurnKillTracker extends ProgressTracker {
	BurnKillTracker(final Achievement achievement) {
		super(achievement);
	}

	@Subscribe
	public void onBurnDamage(final ItemHolder p) {
		if (p.getItem() == StatusEffect.BURNING) {
			addProgress(1);
		}
	}
}
