/*
 * Base for events that carry the entity they belong to.
 */
package unnamed;

abstract class BaseHolder implements Event {
    protected final Entity owner;
    
    public BaseHolder(Entity owner) {
        this.owner = owner;
    }
}
