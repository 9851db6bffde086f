/*
 * Plays a gun's sound on each shot event and stops a looping sound on the first tick on which the
 * gun is no longer firing.
 */
package unnamed;

class SoundHandler extends ModifierHandler {

	public SoundHandler(SoundModifier modifier, Gun gun) {
		super(modifier, gun);
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onShot(EntityPlacedEvent event) {
		if (event.entity() == gun) {
			SoundModifier soundModifier = (SoundModifier) modifier;
			// PER_SHOT starts the sound on every shot. LOOP starts it only when it is not playing,
			// and because it is played without looping, it starts again on a later shot once it
			// has ended.
			if (soundModifier.playMode == PlayMode.PER_SHOT
					|| (soundModifier.playMode == PlayMode.LOOP && !soundModifier.sound
							.isPlaying())) {
				soundModifier.sound.playAsSoundEffect(1, 1, false);
			}
		}
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onTick(EntityTickEvent event) {
		if (event.entity() == gun) {
			SoundModifier soundModifier = (SoundModifier) modifier;
			// Stops only LOOP sounds. PER_SHOT sounds always play to their end.
			if (soundModifier.playMode == PlayMode.LOOP && !gun.isFiring()
					&& soundModifier.sound.isPlaying()) {
				soundModifier.sound.stop();
			}
		}
	}

}
