/*
 * Accepts an attachment only when its info reports exactly the item type given at construction.
 * LoadoutScreen puts one on each of the first three equipped cells.
 */
package unnamed;

import java.util.function.Predicate;

class TypeFilter implements Predicate<Attachment> {
    private final ItemType type;
    
    public TypeFilter(ItemType type) {
        this.type = type;
    }
    
    @Override
    public boolean test(Attachment t) {
        return t.getInfo().getType() == type;
    }
}
