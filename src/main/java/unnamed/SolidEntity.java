package unnamed;

/**
 * A marker type that isSolidAt checks for.
 */
public class SolidEntity extends Entity
{
	
}
