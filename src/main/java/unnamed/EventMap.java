/*
 * Counts triggered events per type, creating each Counter the first time its type is triggered.
 */
package unnamed;

import java.util.HashMap;

public class EventMap extends HashMap {

    public void trigger(final Object type) {
        getOrCreateCounter(type).increment();
    }

    private Counter getOrCreateCounter(final Object type) {
        Counter result = (Counter) get(type);
        if (result == null) {
            result = new Counter();
            put(type, result);
        }
        return result;
    }

}
