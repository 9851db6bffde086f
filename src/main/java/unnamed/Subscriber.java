/*
 * One registered handler method and its receiver, which is null for static methods.
 */
package unnamed;

import java.lang.reflect.Method;

class Subscriber {
    final Object target;
    final Method method;

    public Subscriber(Object target, Method method) {
        this.target = target;
        this.method = method;
    }
}
