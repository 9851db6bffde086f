package unnamed;

/**
 * Holder for a projectile together with the entity it hit; it has no owner field.
 */
public class ProjectileHolder implements Event {
    private final Projectile projectile;
    private final Entity target;
    
    public ProjectileHolder(Projectile projectile, Entity target) {
        this.projectile = projectile;
        this.target = target;
    }
    
    public Projectile getProjectile() {
        return projectile;
    }
}
