/*
 * Each update first starts queued timelines at tick 0, then feeds every active timeline's steps
 * its progress, elapsed / duration, and drops each timeline after the tick on which elapsed passes
 * its duration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.util.Renderable;

/**
 * Runs timelines and renders the active ones. Enqueue and update are synchronized.
 */
public class TimelineManager implements Updatable, Renderable {
    
    private final List active = new LinkedList();
    private final List queued = new ArrayList();
    
    public TimelineManager() {
        
    }
    
    public synchronized void enqueue(Timeline timeline) {
        queued.add(timeline);
    }
    
    @Override
    public synchronized void update() {
        // Timelines enqueued from other threads join the active list here, under the same lock,
        // with their tick count reset.
        if(queued.size() > 0) {
            for(Object o : queued) {
                Timeline t = (Timeline) o;
                t.elapsed = 0;
                active.add(t);
            }
            queued.clear();
        }
        
        Iterator iterator = active.iterator();
        while(iterator.hasNext()) {
            final Timeline t = (Timeline) iterator.next();
            if(t.steps != null) {
                // A timeline of duration 4 receives 0, 0.25, 0.5, 0.75 and 1 over five updates and
                // is then removed.
                float value = (float) t.elapsed / t.duration;
                for(Object o : t.steps) {
                    Step step = (Step) o;
                    step.effect.accept(step.easing != null ? step.easing.apply(value) : value);
                }
            }

            t.elapsed++;
            if(t.elapsed > t.duration) {
                iterator.remove();
            }
        }
    }
    
    @Override
    public void render() {
        // Draws the timelines in the order they became active.
        Iterator iterator = active.iterator();
        while(iterator.hasNext()) {
            Timeline t = (Timeline) iterator.next();
            t.render();
        }
    }
}
