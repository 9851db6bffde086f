/*
 * Zombie enemy that tracks its health, steers each update toward whoever has hurt it most, and is
 * moved by push, impulse and crowd-separation forces. update counts down a retarget timer, and
 * retarget picks a target from the per-source damage tallies that recordHit builds. steer combines
 * pending push and impulse with turning and forward motion. damage drives death, which leaves a
 * body or ash and posts an event.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.util.vector.Vector2f;

public class Zombie extends Entity implements Flammable {
    private static final BodyProperties BODY_SHAPE = new BodyProperties(0, true, false);

    private final ZombieType zombieType;

    private final float baseSpeed;

    private float turnAngle;

    private final int maxHealth;

    private int health;

    private Positioned target;

    private final Vector2f pushVelocity = new Vector2f();

    private final Vector2f impulse = new Vector2f();

    private final Map hitCounts = new HashMap();

    /**
     * The random start staggers retargeting across zombies. recordHit sets it to 0 so the next
     * update retargets at once.
     */
    private int retargetTimer = FileUtil.random.nextInt(60);

    public Zombie(World scene, ZombieType zombieType, float x, float y, float scale, int health, float speed, float rotation) {
        // Width and height are the sprite's image size times scale.
        super(scene, BODY_SHAPE, zombieType.getSprite(), x, y, zombieType.getSprite().getImageWidth() * scale, zombieType.getSprite().getImageHeight() * scale, rotation, zombieType.getHitmap());

        this.zombieType = zombieType;
        this.maxHealth = health;
        this.health = health;
        this.baseSpeed = speed;
    }

    public void addPush(float angle, float speed) {
        Vector2f v = TrigUtil.polarToVector(speed, angle);
        pushVelocity.x += v.x;
        pushVelocity.y += v.y;
    }

    public void addImpulse(float angle, float speed) {
        Vector2f v = TrigUtil.polarToVector(speed, angle);
        impulse.x += v.x;
        impulse.y += v.y;
    }

    public void recordHit(Positioned source, int damage) {
        DamageEntry entry = (DamageEntry)hitCounts.get(source);

        if(entry != null) {
            entry.setCount(entry.getCount() + damage);
        } else {
            hitCounts.put(source, new DamageEntry(source, damage));
        }

        retargetTimer = 0;
    }

    public void die() {
        if(hasFireEffect()) {
            scene.groundEffects.enqueue(Timelines.fadeIn(600, Sprites.createRotatedSprite(scene.ashTextures.get(), x, y, 96, FileUtil.random.nextInt(360)), 480));
        } else {
            scene.groundEffects.enqueue(Timelines.fadeIn(600, Sprites.createRotatedSprite(scene.deadBodyTextures.get(), x, y, 96, FileUtil.random.nextInt(360)), 480));
        }

        scene.groundEffects.enqueue(Timelines.show(6, this));

        for(int k = 0; k < 50; ++k) {
            scene.bloodParticles.addParticle(new VelocityParticle(getX(), getY(), 16, 16, TrigUtil.polarToVector(FileUtil.random.nextFloat()*2, FileUtil.random.nextFloat()*360)));
        }
    }

    @Override
    public void damage(int dmg, Persistable source) {
        // The health > 0 guard means die, removal and the event happen only once. Later hits,
        // including killWith on a dead zombie, do nothing.
        if(dmg > 0 && health > 0) {
            health -= dmg;
            if(health <= 0) {
                die();
                markForRemoval();
                scene.getEventBus().post(new ItemHolder(this, source));
            }
        }
    }

    @Override
    public void update() {
        --retargetTimer;
        if(retargetTimer <= 0) {
            retarget();
            retargetTimer = 60;
        }

        steer();

        super.update();
    }

    @Override
    public int getHealth() {
        return health;
    }

    public float currentSpeed() {
        // Speed falls with health: full health gives baseSpeed, and half health gives 0.6 times it
        // (0.2 + 0.5*0.8).
        return baseSpeed*(0.2f + ((float)health/maxHealth)*0.8f);
    }

    public boolean isAlive() {
        return (health > 0) ? (true) : (false);
    }

    public boolean canSee(Positioned p) {
        return hitTest(p.getX(), p.getY(), zombieType.getCritHitmap());
    }

    public void killWith(Persistable source) {
        damage(health, source);
    }

    public void setTarget(Positioned target, boolean targettingHits) {
        this.target = target;
        if(targettingHits) {
            turnAngle = 0;
        }
    }

    public void setTurnAngle(float turnAngle) {
        this.turnAngle = turnAngle;
    }

    private void steer() {
        final Vector2f deltaPos = new Vector2f();
        final Vector2f deltaVel = new Vector2f();

        if(pushVelocity.lengthSquared() > 0) {
            // Push decays by half per tick while its squared length exceeds about 0.01; then the
            // small remainder is applied once and cleared.
            if(pushVelocity.lengthSquared() > 0.010000001f) {
                pushVelocity.scale(0.5f);
                deltaPos.x += pushVelocity.x;
                deltaPos.y += pushVelocity.y;
            }else {
                deltaPos.x += pushVelocity.x;
                deltaPos.y += pushVelocity.y;
                pushVelocity.x = 0;
                pushVelocity.y = 0;
            }
        }

        // Impulses, such as those added by neighbouring zombies' separation, are applied once and
        // cleared.
        if(impulse.lengthSquared() > 0) {
            deltaPos.x += impulse.x;
            deltaPos.y += impulse.y;
            impulse.x = 0;
            impulse.y = 0;
        }

        if(turnAngle == 0 && target != null) {
            // This is only computed once the previous turn is complete. The difference is folded
            // into (-180, 180] so the zombie turns the short way.
            float dir = (float)((TrigUtil.angleBetween(target.getX(), target.getY(), x, y) - rotation + 360.0) % 360.0);
            if(dir > 180) {
                dir += -360;
            }

            if(Math.abs(dir) > 0.1f) {
                turnAngle = dir;
            }
        }

        if(turnAngle == 0) {
            // With no target and no turn left, pick a random wander turn in [-25, 25) degrees.
            turnAngle = ((FileUtil.random.nextFloat() - 0.5f)*50);
        }

        float speed = currentSpeed();

        if(turnAngle != 0) {
            float angle = 1;
            // Turn speed grows with the remaining turn but never overshoots. A turnAngle of 50
            // turns 5.5 degrees this tick, leaving 44.5; a turnAngle of 0.3 turns just 0.3 and
            // ends.
            float rotSpeed = Math.min(0.5f + turnAngle*turnAngle/500, Math.abs(turnAngle))*angle*MathUtil.signumFloat(turnAngle);

            rotation += rotSpeed;
            turnAngle -= rotSpeed;

            // With angle 1, turning a degree or more halves speed, while turning 0.3 degrees keeps
            // 0.85 of it.
            speed *= (0.5f + Floats.clamp(1 - Math.abs(rotSpeed)/angle, 0, 1)*0.5f);
        }

        if(hasFireEffect()) {
            speed *= 2;
        }

        double angle = Math.toRadians(rotation);
        deltaVel.x += (float)(Math.cos(angle)*speed);
        deltaVel.y += (float)(Math.sin(angle)*speed);

        // Push and impulse moves are dropped if the destination is solid, and the forward step is
        // dropped if another occupies it. The second check runs from the already shifted position.
        if(deltaPos.lengthSquared() > 0 && !scene.getMonsterManager().isSolidAt(x + deltaPos.x, y + deltaPos.y)) {
            x += deltaPos.x;
            y += deltaPos.y;
        }

        if(deltaVel.lengthSquared() > 0 && !scene.getMonsterManager().isOccupiedByOther(x + deltaVel.x, y + deltaVel.y, this)) {
            x += deltaVel.x;
            y += deltaVel.y;
        }

        // push nearby zombies apart when they get too close
        final float desiredDistance = getHalfWidth()*1.75f;
        for(Entity z : (List<Entity>)scene.getMonsterManager().query(IntRect.square(x, y, desiredDistance))) {
            if(z != this && z instanceof Zombie) {
                Zombie otherEntity = (Zombie)z;
                float currentDistance = Physics.distance(this, otherEntity);
                if(currentDistance < desiredDistance) {
                    // Impulse scales with overlap: desiredDistance 35 and distance 14 give 0.6 of
                    // the other's baseSpeed, directed away from this zombie.
                    otherEntity.addImpulse((float)TrigUtil.angleBetweenPoints(this, otherEntity), otherEntity.baseSpeed*((desiredDistance - currentDistance)/desiredDistance));
                }
            }
        }
    }

    private void retarget() {
        // Burning zombies lose their target and keep their turnAngle. With no recorded hits, the
        // current target is kept.
        if(hasFireEffect()) {
            setTarget(null, false);
        } else if(!hitCounts.isEmpty()) {
            Iterator iterator = hitCounts.values().iterator();

            // pick the source with the highest tally while decaying all tallies
            DamageEntry entry = null;
            while(iterator.hasNext()) {
                DamageEntry tmp = (DamageEntry)iterator.next();
                if(entry == null || tmp.getCount() > entry.getCount()) {
                    entry = tmp;
                }

                // Each retarget lowers a tally by 60, so 100 becomes 40 and is removed on the next
                // pass. A source must keep dealing damage to stay in the map.
                tmp.setCount(tmp.getCount() - 60);
                if(tmp.getCount() <= 0) {
                    iterator.remove();
                }
            }

            if(entry != null) {
                // Passing true clears turnAngle, so the next steer recomputes the turn toward the
                // new target.
                setTarget(entry.getSource(), true);
            } else {
                setTarget(null, false);
            }
        }
    }
}
