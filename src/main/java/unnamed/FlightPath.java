/*
 * Sprite timeline for one bomb: PathFollower swaps frames and shrinks the sprite, a tween moves it
 * in a straight line, and ExplodeOnEnd detonates it.
 */
package unnamed;

class FlightPath extends SpriteTimeline {

	final BombBarrage parent;

	public FlightPath(BombBarrage parent, int flightTime, Positioned source, float rotation, float blastRange, int bombDamage) {
		super(flightTime, Sprites.createRotatedSprite(parent.bombFrames[0]));
		this.parent = parent;
		RotatedSprite sprite = (RotatedSprite) this.sprite;
		this.add(new PathFollower(this, sprite));
		// The end point lies flightTime times 10 along the rotation, so 45 gives 450 units.
		Physics target = new Physics(source).add(TrigUtil.polarToVector(flightTime * 10, rotation));
		this.add(Tweens.moveTo(sprite, source.getX(), source.getY(), target.getX(), target.getY()));
		this.add(new ExplodeOnEnd(this, blastRange, bombDamage));
	}

}
