package unnamed;

/**
 * Anything that can hold and fire a Gun. Guns add 180 to the angle to get the firing direction.
 */
public interface Shooter extends Positioned {
	/**
	 * Applies recoil to this Shooter.
	 * @param recoil The amount of recoil to apply.
	 */
	public abstract void applyRecoil(float recoil);

	public float getPositionX();

	public float getPositionY();

	/**
	 * Returns the aim angle in degrees 
	 * @return
	 */
	public float getAngle();

}
