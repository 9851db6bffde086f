/*
 * Static factory methods for sprites. The rotated variants default the position to the origin and
 * the angle to 0 when those are omitted, and pass everything else straight to RotatedSprite's
 * constructors.
 */
package unnamed;

public class Sprites {
	public static RotatedSprite createRotatedSprite(Texture texture) {
		// Placed at the origin, unrotated, at the texture's full image size.
		return new RotatedSprite(texture, 0, 0, 0);
	}

	public static RotatedSprite createRotatedSprite(Texture texture, float angle) {
		return new RotatedSprite(texture, 0, 0, angle);
	}

	public static RotatedSprite createRotatedSprite(Texture texture, float x, float y, float angle) {
		return new RotatedSprite(texture, x, y, angle);
	}

	public static RotatedSprite createRotatedSprite(Texture texture, float x, float y, float scale, float angle) {
		return new RotatedSprite(texture, x, y, scale, angle);
	}

	public static RotatedSprite createRotatedSprite(Texture texture, float x, float y, float width, float height, float angle) {
		return new RotatedSprite(texture, x, y, width, height, angle);
	}

	public static Sprite createSprite(Texture tex, float x, float y) {
		return new Sprite(tex, x, y);
	}

	public static Sprite createSizedSprite(Texture tex, float x, float y, float width, float height) {
		return new Sprite(tex, x, y, width, height);
	}

	/**
	 * Unlike the scale constructor, which sizes through the texture's fittedWidth and
	 * fittedHeight, this multiplies the raw image size by scale.
	 */
	public static Sprite createScaledSprite(Texture tex, float x, float y, float scale) {
		return new Sprite(tex, x, y, tex.getImageWidth() * scale, tex.getImageHeight() * scale);
	}
}
