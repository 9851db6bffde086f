/*
 * Score multipliers, each with a table label and a factor that ScoreCard applies once per
 * occurrence to the base score.
 */
package unnamed;

public enum ScoreMultiplier {
	
	SURVIVED ("Survived", 1.1f);
	
	private final String description;
	private final float multiplier;
	private ScoreMultiplier(String description, float multiplier) {
		this.description = description;
		this.multiplier = multiplier;
	}
	
	public float getMultiplier() {
		return this.multiplier;
	}
	
	public String getDescription() {
		return this.description;
	}
}
