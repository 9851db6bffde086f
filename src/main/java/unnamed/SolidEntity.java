/*
 * Entity subtype that World.isSolidAt counts as solid; it adds nothing else.
 */
package unnamed;

public class SolidEntity extends Entity
{
	public SolidEntity(World world, BodyProperties properties, Texture texture, float x, float y, float width, float height, float angle, Grid2 mask)
	{
		super(world, properties, texture, x, y, width, height, angle, mask);
	}
	
}
