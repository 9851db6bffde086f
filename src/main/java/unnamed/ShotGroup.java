package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds every projectile one gun fired together; each Projectile adds itself on construction.
 * allDone reports whether all have finished, and is true for an empty group.
 */
public class ShotGroup {
    private final Gun owner;
    /**
     * List of bullets fired.
     */
    private final List bullets = new ArrayList();

    public ShotGroup(Gun owner){
        this.owner = owner;
    }

    public boolean allDone() {
        Iterator it = bullets.iterator();
        while(it.hasNext()) {
            Projectile b = (Projectile)it.next();
            if(!b.isFinished()) {
                return false;
            }
        }

        return true;
    }

    public Gun getOwner() {
        return owner;
    }

    void addBullet(Projectile bullet) {
        bullets.add(bullet);
    }
}
