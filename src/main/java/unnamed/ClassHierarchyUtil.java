package unnamed;

public final class ClassHierarchyUtil {

    /**
     * Checks if a class or one of its superclasses directly implements a specific interface.
     *
     * @param cls The base class
     * @param interfaceToCheck the interface to check against
     * @return True if the base class implements interfaceToCheck
     */
    public static boolean implementsInterface(Class cls, Class interfaceToCheck) {
        // Only interfaces listed directly on each class count; the parents of those interfaces are
        // not followed, so this can be stricter than Class.isAssignableFrom. A null cls returns
        // false.
        Class base = cls;
        while (base != null) {
            // Compares by identity, so the same interface loaded by another class loader does not
            // match.
            for (Class implemented : base.getInterfaces()) {
                if (implemented == interfaceToCheck) {
                    return true;
                }
            }
            base = base.getSuperclass();
        }
        return false;
    }
}
