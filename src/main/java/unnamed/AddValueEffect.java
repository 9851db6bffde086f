/*
 * Rotates a sprite by a fixed step on each call and ignores the progress value, so the total turn
 * is the step times the number of calls.
 */
package unnamed;

class AddValueEffect implements FloatConsumer {
    
    private final RotatedSprite target;
    private final float         step;
    
    AddValueEffect(RotatedSprite target, float step) {
        this.target = target;
        this.step = step;
    }
    
    @Override
    public void accept(float delta) {
        target.setRotation(target.getRotation() + step);
    }
}
