package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents one projectile being fired by a ballistic weapon, e.g. a bullet from a rifle or pistol.
 */
public final class Projectile extends RotatedSprite implements Persistable {

    protected final ShotGroup group;

    private final List modifiers = new ArrayList();

    float originX;

    float originY;

    private final List hitList = new ArrayList(3);

    boolean finished;

    /**
     * Distance that the last step moved this projectile.
     */
    private float speed;

    public Projectile(ShotGroup group, Ballistics type, float x, float y, float rotation) {
        this(group, type.getSprite(), x, y, type.getWidth(), type.getHeight(), rotation);
    }

    public Projectile(ShotGroup group, Texture sprite, float originX, float originY, float x, float y, float rotation) {
        super(sprite, originX, originY, x, y, rotation);
        this.group = group;
        // Registers during construction so allDone already counts this bullet.
        group.addBullet(this);
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * Adds a modifier to this bullet.  when modifiers are present, the trajectory of this
     * bullet can be forcibly changed.
     *
     * @param mod the modifier to be added
     */
    public void addModifier(ProjectileAction mod) {
        modifiers.add(mod);
    }

    /**
     * Returns the weapon which has fired this projectile.
     *
     * @return source weapon
     */
    public Gun getOwner() {
        return group.getOwner();
    }

    public List getHitList() {
        return hitList;
    }

    public ShotGroup getGroup() {
        return group;
    }

    /**
     * This is called whenever this projectile strikes an entity.
     *
     * @param e  the entity which has been hit
     * @param p  the precise location where the entity has been hit
     */
    public void onHit(Entity e, Physics p) {
        // Modifiers run in the order they were added, each only if its conditions hold at this
        // moment.
        Iterator it = modifiers.iterator();
        while(it.hasNext()) {
            ProjectileAction mod = (ProjectileAction)it.next();
            if(mod.conditionsMet()) {
                mod.onHit(e, p);
            }
        }
    }

    /**
     * Returns true if this projectile has terminated, false otherwise.
     *
     * @return true if projectile has stopped, false if it is still moving
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Passes the reset to every modifier whose conditions hold; HomingAim and ParticleBurst act on
     * it.
     */
    public void notifyReset() {
        Iterator it = modifiers.iterator();
        while(it.hasNext()) {
            ProjectileAction mod = (ProjectileAction)it.next();
            if(mod.conditionsMet()) {
                mod.onReset();
            }
        }
    }

    /**
     * One tick of flight: the modifiers act, moving the projectile among them.
     */
    public void step() {
        final float x0 = x, y0 = y;
        notifyReset();
        speed = Physics.distance(x0, y0, x, y);
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    public void finish() {
        // Runs onFinish at most once per bullet. The flag is set before the callbacks, so a
        // finish() call made from inside one of them does nothing.
        if(!finished) {
            finished = true;
            Iterator it = modifiers.iterator();
            while(it.hasNext()) {
                ProjectileAction mod = (ProjectileAction)it.next();
                if(mod.conditionsMet()) {
                    mod.onFinish();
                }
            }
        }
    }
}
