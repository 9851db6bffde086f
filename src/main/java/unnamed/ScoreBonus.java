/*
 * Fixed score bonuses, each with a table label and a point value that ScoreCard adds once per
 * occurrence.
 */
package unnamed;

public enum ScoreBonus {
	PERFECT_GAME	("Perfect game", 5000),
	REMAINING_HIT_POINTS ("Remaining hit points", 20),
	HEADSHOT ("Headshot", 3);
	
	private final String description;
	private final int points;
	
	private ScoreBonus(String description, int points) {
		this.description = description;
		this.points = points;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public int getPoints() {
		return this.points;
	}
}
