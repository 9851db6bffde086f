/*
 * Timeline callback that explodes at the bomb sprite's current position with the bomb status
 * effect and a rocket sound, using the stored radius and damage.
 */
package unnamed;

class ExplodeOnEnd implements FloatConsumer {

	final FlightPath path;

	private final float radius;
	private final int damage;

	ExplodeOnEnd(FlightPath path, float radius, int damage) {
		this.path = path;
		this.radius = radius;
		this.damage = damage;
	}

	@Override
	public void accept(float completion) {
		// Nothing happens before completion reaches 1.
		if (completion >= 1) {
			path.parent.owner.game.battleScene.explodeWithSound(path.sprite.getX(), path.sprite.getY(), radius, damage, StatusEffect.BOMB, Resources.getAudio("sound/47252__soundartist__rocketexpl"));
		}
	}

}
