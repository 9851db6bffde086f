package unnamed;

/**
 * Everything a batch needs to cull, group and write a sprite.
 */
public interface SpriteView extends Point2, Vertices, Drawable {
	Rect getBounds();

	float getRotation();
	
	Texture getTexture();

	@Override
	float getX();

	@Override
	float getY();
}
