/*
 * Name-keyed registry that loads entries on demand through loadResource. A null name gives the
 * default value. A failed load logs a warning and caches the default under that name, so it isn't
 * retried. The name-based constructor loads its default eagerly and fails construction if it
 * can't.
 */
package unnamed;

public abstract class ResourceCache extends ObjectRegistry {
    public ResourceCache(Object defaultValue, boolean weak) {
        super(defaultValue, weak);
    }

    public ResourceCache(String name, boolean weak) {
        super(null, weak);
        try {
            Object resource = loadResource(name);
            if (resource == null)
                throw new ResourceException("Failed to load "+getClass().getSimpleName()+" default resource '"+"data/"+name+"'");
            this.defaultValue = resource;
            put(name, resource);
        } catch (Exception e) {
            // Rethrown undeclared, so a constructor without a throws clause can still fail with
            // the checked cause.
            throw sneakyThrow(new ResourceException("Failed to load "+getClass().getSimpleName()+" default resource '"+"data/"+name+"'", e));
        }
    }

    public Object get(String name) {
        if (name == null)
            return this.defaultValue;
        // Only a miss here triggers a load; later calls hit the cached value.
        Object resource = this.entries.get(name);
        if (resource == null) {
            try {
                resource = loadResource(name);
                put(name, resource);
            } catch (Exception e) {
                Log.warn("Failed to load "+(this.defaultValue != null ? this.defaultValue.getClass().getSimpleName()+" " : "")+"'"+"data/"+name+"'", e);
                // The default is cached too, so each bad name logs only once.
                resource = this.defaultValue;
                put(name, resource);
            }
        }
        return resource;
    }
    protected abstract Object loadResource(String name);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
