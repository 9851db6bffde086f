package unnamed;

/**
 * Holder for a projectile together with the entity that fired it; it has no owner field.
 */
public class ProjectileHolder implements Event {
    private final Projectile projectile;
    private final Entity shooter;
    
    public ProjectileHolder(Projectile projectile, Entity shooter) {
        this.projectile = projectile;
        this.shooter = shooter;
    }
    
    public Projectile getProjectile() {
        return projectile;
    }
}
