/*
 * Sets a position to start plus distance times progress; moving from (10, 0) to (50, 0) at
 * progress 0.25 gives x = 20.
 */
package unnamed;

class MoveEffect extends LinearMotion {
    
    private final Placeable position;
    
    MoveEffect(float startX, float startY, float endX, float endY, Placeable position) {
        super(startX, startY, endX, endY);
        this.position = position;
    }
    
    @Override
    public void accept(float delta) {
        position.setX(startX + (deltaX * delta));
        position.setY(startY + (deltaY * delta));
    }
}
