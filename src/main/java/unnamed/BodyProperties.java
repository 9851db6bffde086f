/*
 * Immutable physical traits of an entity. World treats bounce as a chance for a hit to pass over
 * the entity, and Entity.setOnFire requires solid.
 */
package unnamed;

public class BodyProperties
{
	private final float bounce;
	private final boolean solid;
	private final boolean fixed;

	public BodyProperties(final float bounce, final boolean solid, final boolean fixed)
	{
		this.bounce = bounce;
		this.solid = solid;
		this.fixed = fixed;
	}

	public float bounce()
	{
		return bounce;
	}

	public boolean solid()
	{
		return solid;
	}

	public boolean fixed()
	{
		return fixed;
	}
}
