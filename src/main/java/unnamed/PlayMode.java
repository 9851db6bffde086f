/*
 * Tells SoundHandler how to play a gun's sound: LOOP starts it only when it is not already
 * playing, and PER_SHOT starts it on every shot.
 */
package unnamed;

public enum PlayMode {
	LOOP, PER_SHOT;
}
