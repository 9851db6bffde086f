/*
 * A base for updatables that count their updates. ticks starts at zero and rises by one per
 * update.
 */
package unnamed;

public abstract class TickCounter implements Updatable {
	protected int	ticks;

	@Override
	public void update() {
		ticks++;
	}
}
