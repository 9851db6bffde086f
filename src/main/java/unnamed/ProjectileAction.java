package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents an action which is supplementary to the firing trajectory of a projectile, e.g.
 * ability to change course. A projectile can have multiple modifiers.
 */
public abstract class ProjectileAction {

    /**
     * Reference to the projectile that this modifier is attached to
     */
    protected final Projectile bullet;

    /**
     * Stays null until the first addCondition call; null means the action always applies.
     */
    private List conditions;

    public ProjectileAction(final Projectile bullet) {
        this.bullet = bullet;
    }

    /**
     * Adds a condition which must be true for this modifier to be in effect.  If more than one
     * condition is added, ALL must be true for the modifier to be in effect.
     *
     * @param cond the condition to add
     */
    public void addCondition(Condition cond) {
        if(conditions == null) {
            conditions = new ArrayList();
        }

        conditions.add(cond);
    }

    /**
     * Called whenever the bullet this modifier is attached to strikes an entity.
     *
     * @param e  the entity which has been hit
     * @param p  the precise location where the entity has been hit
     */
    public void onHit(Entity e, Physics p) { }

    /**
     * Default does nothing; override to act on each reset of the bullet.
     */
    public void onReset() { }

    /**
     * Called when the bullet is finished.
     */
    public void onFinish() { }

    /**
     * True when there are no conditions, or when all of them hold; stops at the first that fails.
     */
    final boolean conditionsMet() {
        if(conditions != null) {
            Iterator it = conditions.iterator();
            while(it.hasNext()) {
                Condition cond = (Condition)it.next();
                if(!cond.isMet()) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }
}
