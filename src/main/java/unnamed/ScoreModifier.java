package unnamed;

/**
 * A factor on the score gained per tick, which its owner changes as the battle goes on.
 */
public class ScoreModifier {
	private float factor;

	public ScoreModifier(float factor) {
		this.factor = factor;
	}

	public float getFactor() {
		return factor;
	}

	/**
	 * The factor can change, so whoever holds this modifier sees each new value.
	 */
	public void setValue(float factor) {
		this.factor = factor;
	}
}
