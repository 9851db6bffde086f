/*
 * Pairs an effect with an optional easing; a null easing passes the raw progress through.
 */
package unnamed;

public class Step {
    
    protected final FloatConsumer effect;
    protected final Easing easing;
    
    public Step(FloatConsumer effect, Easing easing) {
        this.effect = effect;
        this.easing = easing;
    }
}
