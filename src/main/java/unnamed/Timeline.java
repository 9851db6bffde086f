/*
 * Base for timed animations: it collects effect steps and carries the duration and the elapsed
 * tick count that TimelineManager drives, while subclasses do the rendering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.Renderable;

public abstract class Timeline implements Renderable {
    
    protected List steps;
    
    protected final int duration;
    protected int elapsed;
    
    public Timeline(int duration) {
        this.duration = duration;
    }
    
    public Timeline add(FloatConsumer effect) {
        return add(effect, null);
    }
    
    public Timeline add(FloatConsumer effect, Easing easing) {
        if(steps == null) {
            // The list is created on the first add; TimelineManager skips a timeline whose list is
            // still null.
            steps = new ArrayList(1);
        }
        steps.add(new Step(effect, easing));
        return this;
    }
}
