/*
 * Collects sprites that are in the camera's view when they are added, grouped by texture. draw
 * handles each group by filling the shared VertexBuffer, binding that texture and drawing once.
 * Visibility is checked only on add, so moving the camera later does not change the groups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SpriteBatch implements Drawable {
	/**
	 * Static, so every batch reuses one vertex buffer, refilled for each texture group.
	 */
	private static final VertexBuffer buffer = new VertexBuffer(Handlers.positionTexCoords);
	// sprites grouped by their texture, so each texture is bound once per draw
	private final HashMap spritesByTexture;
	private final Camera2D viewport;
	
	public SpriteBatch(Camera2D viewport, Collection sprites) {
		this(viewport, sprites.size());
		addAll(sprites);
	}

	/**
	 * rawCapacity sizes the texture map, not a sprite count.
	 */
	public SpriteBatch(Camera2D viewport, int rawCapacity) {
		this.viewport = viewport;
		spritesByTexture = new HashMap(rawCapacity);
	}

	/**
	 * Sprites with a null texture are skipped; visible ones join the list for their texture, which
	 * is created on first use.
	 */
	public void add(SpriteView sprite) {
		// only add this if it's currently in view
		if (sprite.getTexture() != null && viewport.intersects(sprite.getBounds())) {
			List sprites = (List) spritesByTexture.get(sprite.getTexture());
			if (sprites == null) {
				sprites = new ArrayList();
				spritesByTexture.put(sprite.getTexture(), sprites);
			}
			sprites.add(sprite);
		}
	}

	public void addAll(Iterable sprites) {
		for (SpriteView sprite : (Iterable<SpriteView>) sprites)
			add(sprite);
	}

	@Override
	public synchronized void draw() {
		for (Map.Entry entry : (Set<Map.Entry>) spritesByTexture.entrySet()) {
			buffer.replace((Iterable) entry.getValue());
			GlState.bindTexture(((Texture) entry.getKey()).getTextureId());
			buffer.draw();
		}
	}
}
