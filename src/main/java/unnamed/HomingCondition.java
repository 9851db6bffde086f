package unnamed;

/**
 * Movement condition that is met once the homing steering has finished.
 */
class HomingCondition implements StopCondition {
    final ProjectileSpawner spawner;
    
    private final HomingSteering homing;
    
    HomingCondition(ProjectileSpawner spawner, HomingSteering homing) {
        this.spawner = spawner;
        this.homing = homing;
    }
    
    @Override
    public boolean isMet() {
        return homing.isFinished();
    }
}
