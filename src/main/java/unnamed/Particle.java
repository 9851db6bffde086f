/*
 * Base particle: a rectangle given by its centre and size, plus an age and an integer rotation.
 * update does nothing here. getCorners turns the rectangle into four corner points for vertex
 * writers.
 */
package unnamed;

public class Particle implements Updatable{

    /**
     * The emitter raises this by one per update and drops the particle once it reaches the
     * lifetime; modifiers may raise it at creation.
     */
    protected int age;
    protected float x;
    protected float y;
    protected float width;
    protected float height;
    protected int rotation;

    public Particle(float x, float y, float width, float height){
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void update(){

    }

    final Quad getCorners(){
        final float hw = width / 2;
        final float hh = height / 2;

        // With no rotation the trig calls are skipped and the corners are axis-aligned.
        if(rotation == 0){
            return new Quad(
                    x - hw, y - hh,
                    x + hw, y - hh,
                    x + hw, y + hh,
                    x - hw, y + hh
            );
        }else{
            final float sin = TrigUtil.sinDeg(rotation);
            final float cos = TrigUtil.cosDeg(rotation);

            // Each corner offset (±hw, ±hh) is rotated about the centre, starting at (-hw,-hh) and
            // going through (+,-), (+,+) to (-,+).
            return new Quad(
                    x - hw * cos + hh * sin, y - hw * sin - hh * cos,
                    x + hw * cos + hh * sin, y + hw * sin - hh * cos,
                    x + hw * cos - hh * sin, y + hw * sin + hh * cos,
                    x - hw * cos - hh * sin, y - hw * sin + hh * cos
            );
        }
    }
}
