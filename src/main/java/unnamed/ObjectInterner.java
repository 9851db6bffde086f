/*
 * Returns one canonical instance per equal object; the first one interned wins until it is
 * collected, after which the next caller's object takes over.
 */
package unnamed;

import com.google.common.collect.Interner;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ObjectInterner implements Interner<Object> {

    private final Map cache = new WeakHashMap();

    @Override
    public Object intern(final Object obj) {

        final Reference<Object> ref = (Reference<Object>) cache.get(obj);
        if (ref != null) {
            final Object result = ref.get();
            if (result != null) {
                return result;
            }
        }
        // A weak value keeps the entry from holding its key strongly.
        cache.put(obj, new WeakReference(obj));
        return obj;
    }
}
