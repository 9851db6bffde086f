/*
 * Each update starts queued transitions, then calls each active effect with its eased progress. At
 * the end of a run it sends exactly 1, then either repeats the transition or removes it, runs
 * onFinish and queues its chained transitions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Advances transitions once per tick. Enqueue and update are synchronized, so other threads may
 * enqueue while update runs on one thread.
 */
public class TransitionManager implements Updatable {
    
    private final List active = new LinkedList();
    private final List queued = new ArrayList();
    
    public TransitionManager() {
        
    }
    
    public synchronized void enqueue(Transition transition) {
        queued.add(transition);
    }
    
    @Override
    public synchronized void update() {
        if(queued.size() > 0) {
            for(Transition transition : (List<Transition>) queued) {
                transition.elapsed = 0;
                if(transition.effectSupplier != null) {
                    // A transition built from a supplier gets a new effect from it each time it
                    // starts.
                    transition.effect = (FloatConsumer) transition.effectSupplier.get();
                }
                active.add(transition);
            }
            queued.clear();
        }

        Iterator iterator = active.iterator();
        while(iterator.hasNext()) {
            final Transition t = (Transition) iterator.next();
            
            if(t.elapsed < t.duration) {
                // Duration 3 gives 0, 1/3 and 2/3 on the first three ticks, then exactly 1 on the
                // fourth.
                float value = (float) t.elapsed / t.duration;
                t.effect.accept(t.easing != null ? t.easing.apply(value) : value);
            } else {
                // The final call passes 1 without easing.
                t.effect.accept(1);
                
                // while repeats remain (negative repeats forever), reset and continue
                if(t.repeats != 0) {
                    if(t.repeats > 0) {
                        t.repeats--;
                    }
                    // reset sets elapsed to 0 and the increment below makes it 1, so a repeat
                    // continues from 1/duration on the next tick.
                    t.reset();
                } else {
                    iterator.remove();
                    
                    if(t.onFinish != null) {
                        // onFinish runs on the updating thread while the manager's lock is held.
                        t.onFinish.run();
                    }
                    
                    if(t.chained != null) {
                        // Chained transitions join the queue and start on the next update, not
                        // this one.
                        queued.addAll(t.chained);
                    }
                }
            }

            t.elapsed++;
        }
    }
}
