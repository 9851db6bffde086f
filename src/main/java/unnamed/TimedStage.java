/*
 * A stage that finishes after duration updates. With duration 3, isFinished turns true after the
 * third update.
 */
package unnamed;

public abstract class TimedStage implements Stage {
	protected final int	duration;
	protected int		elapsed;

	public TimedStage(final int duration) {
		this.duration = duration;
	}

	@Override
	public void update() {
		elapsed++;
	}

	@Override
	public boolean isFinished() {
		return elapsed >= duration;
	}
}
