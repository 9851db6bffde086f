/*
 * Event carrying an owning entity and the persistable item it concerns.
 */
package unnamed;

public class ItemHolder extends BaseHolder {
    private final Persistable item;
    
    public ItemHolder(Entity owner, Persistable item) {
        super(owner);
        this.item = item;
    }
    
    public Persistable getItem() {
        return item;
    }
}
