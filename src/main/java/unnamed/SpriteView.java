/*
 * What callers such as SpriteBatch read from a sprite: bounds, rotation, texture and centre
 * position, on top of drawing.
 */
package unnamed;

public interface SpriteView extends Positioned, Vertices, Drawable {
	IntRect getBounds();

	float getRotation();
	
	Texture getTexture();

	@Override
	float getX();

	@Override
	float getY();
}
