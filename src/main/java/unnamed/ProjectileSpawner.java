/*
 * Turns one shot into projectiles. fire reads the gun's current stats and creates one projectile
 * per pellet, and applyModifiers attaches a behaviour for each stat present. Each projectile is
 * then announced on the scene's event bus and handed to the projectile system. All pellets share
 * one ShotGroup, which is returned to the caller.
 */
package unnamed;

import java.util.List;

public class ProjectileSpawner extends Attachment {
    private final Ballistics bulletType;
    private final Texture primaryTexture, secondaryTexture;
    
    public ProjectileSpawner(WeaponInfo info, List<StatModifier> modifiers,
            List<? extends ListenerFactory> effects, Requirements requires,
            Ballistics bulletType, Texture primaryTexture,
            Texture secondaryTexture) {
        super(info, modifiers, effects, requires);
        
        this.bulletType = bulletType;
        this.primaryTexture = primaryTexture;
        this.secondaryTexture = secondaryTexture;
    }
    
    /**
     * Fires one shot; every pellet is a separate projectile tied to the same ShotGroup.
     */
    public ShotGroup fire(ProjectileSystem system, Gun gun, float x, float y,
            float angle) {
        ModifierMap stats = gun.getStats();
        
        ShotGroup shot = new ShotGroup(gun);
        
        // Without a PELLETS stat a shot is one projectile with no scatter. PELLET_SCATTER is read
        // only when PELLETS is present.
        int pellets = 1;
        float scatter = 0f;
        if (stats.hasValue(AmmoStat.PELLETS)) {
            pellets = stats.getIntValue(AmmoStat.PELLETS);
            scatter = stats.getValue(AmmoStat.PELLET_SCATTER);
        }
        
        // A pellet count of zero or less spawns nothing but still returns the ShotGroup.
        for (int p = 0; p < pellets; p++) {
            // The angle offset is scatter times a uniform value in [-0.5, 0.5). Example: scatter
            // 10 with a random draw of 0.8 turns the angle by +3.
            Projectile projectile = new Projectile(shot, bulletType, x, y,
                angle + scatter * (FileUtil.random.nextFloat() - 0.5f));
            // Modifiers are attached before the OwnerRef event is posted and before the system
            // receives the projectile.
            applyModifiers(stats, projectile);
            gun.getScene().getEventBus().post(new OwnerRef(projectile));
            system.addProjectile(projectile);
        }
        
        return shot;
    }
    
    public Texture getPrimaryTexture() {
        return primaryTexture;
    }
    
    public Texture getSecondaryTexture() {
        return secondaryTexture;
    }
    
    /**
     * Each block runs only when its own stat is present. The damage block also reads PIERCING and
     * CRIT_CHANCE, and the fragment block reads every FRAGMENT_ stat, whether or not those are
     * set.
     */
    protected void applyModifiers(ModifierMap stats, Projectile projectile) {
        if (stats.hasValue(AmmoStat.SPEED)) {
            MovementEffect movement = new MovementEffect(projectile,
                stats.getValue(AmmoStat.SPEED));
            projectile.addModifier(movement);
        }
        
        if (stats.hasValue(AmmoStat.DAMAGE)) {
            projectile.addModifier(new PenetrationModifier(projectile,
                stats.getIntValue(AmmoStat.DAMAGE),
                stats.getIntValue(AmmoStat.PIERCING),
                stats.getValue(AmmoStat.CRIT_CHANCE)));
        }
        
        if (stats.hasValue(AmmoStat.KNOCKBACK)) {
            projectile.addModifier(new BlastEffect(projectile,
                stats.getIntValue(AmmoStat.KNOCKBACK)));
        }
        
        // An explosion needs both damage and radius; either one alone adds nothing.
        if (stats.hasValue(AmmoStat.PROJECTILE_EXPLOSION_DAMAGE)
                && stats.hasValue(AmmoStat.PROJECTILE_EXPLOSION_RADIUS)) {
            projectile.addModifier(new ExplodeOnImpact(projectile,
                stats.getIntValue(AmmoStat.PROJECTILE_EXPLOSION_DAMAGE),
                stats.getIntValue(AmmoStat.PROJECTILE_EXPLOSION_RADIUS)));
        }
        
        if (stats.hasValue(AmmoStat.BLEED_CHANCE)) {
            projectile.addModifier(new BleedChance(projectile,
                stats.getValue(AmmoStat.BLEED_CHANCE), 0f, 0.1f));
        }
        
        if (stats.hasValue(AmmoStat.BURN_CHANCE)) {
            projectile.addModifier(new StunChance(projectile,
                stats.getValue(AmmoStat.BURN_CHANCE), 0.01f, 0.05f));
        }
        
        if (stats.hasValue(AmmoStat.FRAGMENTS)) {
            projectile.addModifier(new ProjectileBurstEffect(projectile,
                stats.getIntValue(AmmoStat.FRAGMENTS), 1, 15,
                stats.getIntValue(AmmoStat.FRAGMENT_DAMAGE),
                stats.getIntValue(AmmoStat.FRAGMENT_KNOCKBACK),
                stats.getValue(AmmoStat.FRAGMENT_SPEED),
                stats.getValue(AmmoStat.FRAGMENT_BLEED_CHANCE),
                stats.getValue(AmmoStat.FRAGMENT_CRIT_CHANCE)));
        }
        
        if (stats.hasValue(AmmoStat.LIFE_TIME)) {
            projectile.addModifier(new LifetimeEffect(projectile,
                stats.getIntValue(AmmoStat.LIFE_TIME)));
        }
        
        if (stats.hasValue(AmmoStat.PROJECTILE_MAX_HITS)) {
            projectile.addModifier(new CollisionCountdownEffect(projectile,
                stats.getIntValue(AmmoStat.PROJECTILE_MAX_HITS)));
        }
        
        if (stats.hasValue(AmmoStat.FLAMING_TRAIL)) {
            projectile.addModifier(new ParticleBurst(projectile,
                stats.getValue(AmmoStat.FLAMING_TRAIL)));
        }
        
        // Adds a second MovementEffect at SPEED that is conditioned on HomingCondition, which
        // holds only while the steering has a target. The earlier unconditioned MovementEffect
        // stays whenever SPEED is present. The HomingAim value is drawn uniformly from [4.5, 5.5).
        if (stats.hasValue(AmmoStat.HOMING)) {
            MovementEffect movement = new MovementEffect(projectile,
                stats.getValue(AmmoStat.SPEED));
            HomingAim steering = new HomingAim(projectile,
                5f + FileUtil.random.nextFloat() - 0.5f);
            movement.addCondition(new HomingCondition(this, steering));
            projectile.addModifier(movement);
            projectile.addModifier(steering);
        }
    }
}
