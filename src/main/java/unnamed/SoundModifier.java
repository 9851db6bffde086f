package unnamed;

import org.newdawn.slick.openal.Audio;

/**
 * Sound effects can be added on fire event or looped during firing.
 */
public class SoundModifier extends WeaponModifier {
	final Audio sound;
	final PlayMode playMode;

	public SoundModifier(Audio sound, PlayMode playMode) {
		this.sound = sound;
		this.playMode = playMode;
	}

	public Listener createHandler(Gun gun) {
		return new SoundHandler(this, gun);
	}

	@Override
	public Listener createListener(Object object) {
		return createHandler((Gun) object);
	}
}
