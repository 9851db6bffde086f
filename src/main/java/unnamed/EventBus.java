/*
 * Delivers events to annotated listener methods: register scans a listener's public methods for
 * @Subscribe and files each under its parameter type, while post invokes the handlers filed under
 * the event's exact runtime class and then passes the event up to the parent bus. The shared
 * instance has no parent and ends the chain.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class EventBus {
    private static final EventBus instance = new EventBus(null);
    private final ArrayListMultimap<Class<? extends Event>, Subscriber> handlers = ArrayListMultimap.create();
    private final EventBus parent;

    public EventBus(EventBus parent) {
        this.parent = parent;
    }

    public void post(Event event) {
        for (Subscriber sub : handlers.get(event.getClass()))
            try {
                // A throwing handler is logged and skipped; the remaining handlers still run.
                sub.method.invoke(sub.target, event);
            } catch (Exception e) {
                Log.warn("Unhandled exception in event handler: ", e);
            }
        if (parent != null)
            parent.post(event);
    }

    public boolean hasListeners(Class<? extends Event> eventClass) {
        if (handlers.containsKey(eventClass))
            return true;
        if (parent != null)
            return parent.hasListeners(eventClass);
        return false;
    }

    public void register(Listener listener) {
        for (Method m : listener.getClass().getMethods())
            if (m.getAnnotation(Subscribe.class) != null) {
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !ClassHierarchyUtil.implementsInterface(params[0], Event.class))
                    throw new IllegalArgumentException("Method " + m.getDeclaringClass().getName() + "." + m.getName() + " has a wrong count of parameters. Fix that or remove EventListener annotation.");
                m.setAccessible(true);
                // Static handlers are stored with a null target; registering the same listener
                // twice files its handlers twice, so each post then calls them twice.
                handlers.put((Class<? extends Event>) params[0], new Subscriber(Modifier.isStatic(m.getModifiers()) ? null : listener, m));
            }
    }

    public static EventBus getInstance() {
        return instance;
    }
}
