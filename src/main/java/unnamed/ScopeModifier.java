package unnamed;

import org.lwjgl.LWJGLException;

/**
 * Adds a scope: post-processing passes around the aim point and a crosshair sprite.
 */
public class ScopeModifier extends WeaponModifier {

	public ScopeModifier() {
		super("Adds scope", "Scope", true);
	}

	/**
	 * The shader setup declares LWJGLException. It is turned into an AssertionError, so a failure
	 * stops creation of the handler.
	 */
	public Listener createHandler(Gun gun) {
		try {
			return new ScopeHandler(this, gun);
		} catch (LWJGLException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public Listener createListener(Object object) {
		return createHandler((Gun) object);
	}
}
