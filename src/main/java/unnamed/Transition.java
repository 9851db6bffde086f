/*
 * A one-shot or repeating tween run by TransitionManager. It holds the duration, the tick count,
 * the repeat count, an optional easing, an effect or a supplier of one, a finish callback and the
 * transitions to start afterwards. Its configuring methods return this, so a transition can be set
 * up in one expression.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Supplier;

public final class Transition {
    
    protected final int duration;
    /**
     * -1 means not started; TransitionManager sets it to 0 when the transition joins the active
     * list.
     */
    protected int elapsed = -1;
    /**
     * Zero runs the transition once, a positive value repeats it that many more times, and a
     * negative value repeats it forever.
     */
    protected int repeats;
    
    protected Easing easing;
    protected Runnable onFinish;
    protected Collection chained;
    
    protected FloatConsumer effect;
    /**
     * Called each time the transition starts, replacing effect with the value it returns.
     */
    protected Supplier effectSupplier;
    
    public Transition(int duration, FloatConsumer effect) {
        this.duration = duration;
        this.effect = effect;
    }
    
    public Transition(int duration, Supplier effectSupplier) {
        this.duration = duration;
        this.effectSupplier = effectSupplier;
    }
    
    public Transition chain(Transition next) {
        if(chained == null) {
            chained = new ArrayList(1);
        }
        chained.add(next);
        return this;
    }
    
    public boolean isStarted() { return elapsed >= 0; }
    /**
     * True from the tick whose progress is 1.
     */
    public boolean isFinished() { return elapsed >= duration; }
    
    public void reset() { this.elapsed = 0; }
    
    public Transition onFinish(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }
    
    public Transition withEasing(Easing easing) {
        this.easing = easing;
        return this;
    }
}
