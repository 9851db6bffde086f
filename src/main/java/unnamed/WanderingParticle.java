/*
 * Moves at a fixed speed and picks a new random heading near its base angle every respawnInterval
 * updates, turning its rotation to match. The heading is written into the inherited velocity
 * vector in place.
 */
package unnamed;

public class WanderingParticle extends VelocityParticle{

    protected final float speed;
    protected final int angle;
    protected final int spreadRange;
    protected final int respawnInterval;
    protected int countdown;

    public WanderingParticle(float x, float y, float width, float height, float speed, int angle, int spreadRange, int respawnInterval){
        super(x, y, width, height, TrigUtil.polarToVector(speed, angle));

        this.rotation = TrigUtil.normalizeAngleInt(angle);

        // The speed is kept so each new heading reuses the same magnitude.
        this.speed = speed;
        this.angle = angle;
        this.spreadRange = spreadRange;
        this.respawnInterval = respawnInterval;
        this.countdown = respawnInterval;
    }

    @Override
    public void update(){
        super.update();

        // The countdown drops before the check, so an interval of 5 turns on every fifth update,
        // and 0 or less turns on every update.
        if(--countdown <= 0){
            // With angle 90 and spreadRange 30, nextInt(31) gives 0 to 30, and subtracting 15
            // yields headings from 75 to 105.
            this.rotation = TrigUtil.normalizeAngleInt(angle + FileUtil.random.nextInt(spreadRange + 1) - spreadRange / 2);
            // Set in place because velocity is final and VelocityParticle.update reads it.
            velocity.set(TrigUtil.polarToVector(speed, this.rotation));
            countdown = respawnInterval;
        }
    }
}
