/*
 * Timeline callback that picks the bomb frame for the current completion and scales the sprite
 * from full size down to half.
 */
package unnamed;

class PathFollower implements FloatConsumer {

	final FlightPath path;
	private final RotatedSprite sprite;

	PathFollower(FlightPath path, RotatedSprite sprite) {
		this.path = path;
		this.sprite = sprite;
	}

	@Override
	public void accept(float completion) {
		// The index is completion times the frame count, clamped, so 4 frames at completion 1 give
		// 4, clamped to 3.
		Texture frame = path.parent.bombFrames[MathUtil.clamp((int) (completion * path.parent.bombFrames.length), 0, path.parent.bombFrames.length - 1)];
		sprite.setTexture(frame);

		// Shrink size over time
		float scale = 1 - completion * 0.5f;
		sprite.setWidth(frame.getImageWidth() * scale);
		sprite.setHeight(frame.getImageHeight() * scale);
	}

}
