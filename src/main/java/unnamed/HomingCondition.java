package unnamed;

/**
 * Movement condition that is met while the homing steering has a target.
 */
class HomingCondition implements Condition {
    final ProjectileSpawner spawner;
    
    private final HomingAim homing;
    
    HomingCondition(ProjectileSpawner spawner, HomingAim homing) {
        this.spawner = spawner;
        this.homing = homing;
    }
    
    @Override
    public boolean isMet() {
        return homing.hasTarget();
    }
}
