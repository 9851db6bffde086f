/*
 * Callback taking one float; the tweens here treat it as time.
 */
package unnamed;

public abstract interface FloatConsumer {
    public abstract void accept(float value);
}
