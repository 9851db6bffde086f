/*
 * Base for world objects kept in the world's spatial index. The constructor inserts the entity
 * under its bounds. Each update ticks its effects and moves the index entry to the new bounds
 * until markForRemoval queues that entry in the world's pending list; after that, update does
 * nothing. World removes queued entries at the end of its own update. The effect list is created
 * lazily, and burning runs through it.
 */
package unnamed;

public abstract class Entity extends RotatedSprite implements Updatable
{
	protected final World world;
	protected final BodyProperties properties;
	protected final BattleScene scene;

	private final Grid2 mask;
	private final SpatialEntry quadItem;
	/**
	 * Set once by markForRemoval. After that, update skips effects and bounds, and the entry is
	 * never queued twice.
	 */
	private boolean registered;
	private EffectList effectList;

	public Entity(World world, BodyProperties properties, Texture texture, float x, float y, float width, float height, float angle, Grid2 mask)
	{
		super(texture, x, y, width, height, angle);
		this.world = world;
		this.properties = properties;
		scene = world.owner();
		this.mask = mask;

		quadItem = world.spatialIndex().insert(getBounds(), this);
	}

	public void setOnFire(final float level)
	{
		// Only solid entities that implement Flammable may burn.
		if(!(this instanceof Flammable) || !properties().solid())
			throw new IllegalStateException("Entity isn't burnable");

		// A second ignite adds its level to the existing burning effect's rate instead of stacking
		// another effect.
		if(!hasFireEffect())
			effects().add(new BurningEffect(this, level));
		else
			((BurningEffect)effects().getAll(BurningEffect.class).get(0)).increaseRate(level);
	}

	public Physics clipTo(float fx, float fy, float lx, float ly)
	{
		return clipTo(fx, fy, lx, ly, mask);
	}

	@Override
	public boolean containsPoint(float x, float y)
	{
		return hitTest(x, y, mask);
	}

	@Override
	public void update()
	{
		if(!registered)
		{
			// isBurning is true for any effect in the list, so every effect ticks here, not only
			// fire.
			if(isBurning())
				for(final Effect l : (Iterable<Effect>)effectList)
					l.tick();

			quadItem.setBounds(getBounds());
		}
	}

	public Iterable getSprites()
	{
		throw new UnsupportedOperationException();
	}

	public BodyProperties properties()
	{
		return properties;
	}

	public BattleScene scene()
	{
		return scene;
	}

	/**
	 * Created on first access, so entities with no effects hold no list.
	 */
	public EffectList effects()
	{
		if(effectList == null)
			effectList = new EffectList();

		return effectList;
	}

	public boolean isRenderable()
	{
		return false;
	}

	public boolean isBurning()
	{
		return effectList != null && effectList.size() > 0;
	}

	public boolean hasFireEffect()
	{
		// isBurning is checked first, so this query never creates the effect list.
		return isBurning() && effects().has(BurningEffect.class);
	}

	public void markForRemoval()
	{
		if(!registered)
		{
			registered = true;
			world.pendingQuadItems.add(quadItem);
		}
	}
}
