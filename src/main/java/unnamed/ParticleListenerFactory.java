package unnamed;

/**
 * Makes one ParticleListener per gun and passes itself along.
 */
class ParticleListenerFactory extends ListenerFactory<Gun>
{
	@Override
	public Listener createListener(Gun gun)
	{
		return new ParticleListener(this, gun);
	}
}
