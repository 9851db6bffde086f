package unnamed;

import java.util.Comparator;

/**
 * Orders hits by the distance of their hit point from a fixed point, nearest first. World.findHits
 * passes the segment start, so the hits come back in travel order.
 */
class DistanceComparator implements Comparator<EntityHit>
{
	final World world;
	private final float x;
	private final float y;

	DistanceComparator(final World world, final float x, final float y)
	{
		this.world = world;
		this.x = x;
		this.y = y;
	}

	@Override
	public int compare(EntityHit e1, EntityHit e2)
	{
		return MathUtil.signumFloat(e1.hitPoint().distanceTo(x, y) - e2.hitPoint().distanceTo(x, y));
	}
}
