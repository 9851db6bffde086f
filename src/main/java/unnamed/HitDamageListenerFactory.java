package unnamed;

/**
 * Makes one HitDamageListener per gun and passes itself along.
 */
class HitDamageListenerFactory extends ListenerFactory<Gun>
{
	@Override
	public Listener createListener(final Gun gun)
	{
		return new HitDamageListener(this, gun);
	}
}
