/*
 * Positions a rotated sprite for one joint of a skinned hierarchy and drives its child joints from
 * it. The sprite is sized from the skin texture. updatePose adds the bone's own rotation offset to
 * its pose, then places the sprite so the skin's parent attachment point sits at the pose
 * location. It then writes each attached child's pose from the skin's child attachment points and
 * updates that child. Calls to setWidth, setHeight and setRotation only take effect on the next
 * updatePose.
 */
package unnamed;

public class Bone implements Positioned, Drawable{

    private final BoneData model;
    private final SkinTexture skin;
    private final RotatedSprite motion;

    private float rotationOffset;

    private float offsetX;
    private float offsetY;

    final Bone[] children;

    private final BonePose location;
    final BonePose[] childLocations;

    private IntRect cachedMatrix;

    public Bone(BoneData model, SkinTexture skin, BonePose location){
        // updatePose indexes skin.childXs and childYs with each child slot, so the skin must offer
        // at least as many joints as the model.
        if(model.getChildCount() > skin.getChildCount()){
            throw new IllegalArgumentException("Model uses more joints than the skin: " + model.toString() + " != " + skin.toString());
        }

        this.model = model;
        this.skin = skin;
        this.location = location;

        // Child slots start null and updatePose skips empty ones; each slot gets its own pose
        // object, which every update overwrites in place.
        this.children = new Bone[model.getChildCount()];
        this.childLocations = new BonePose[model.getChildCount()];
        for (int i = 0; i < childLocations.length; i++) {
            childLocations[i] = new BonePose();
        }

        motion = Sprites.createRotatedSprite(skin.getTexture());
        // The sprite width comes from getOriginY (the image width, negated for a horizontal flip)
        // and its height from getOriginX (the image height, negated for a vertical flip).
        motion.setWidth(getOriginY());
        motion.setHeight(getOriginX());
    }

    @Override
    public void draw() {
        motion.draw();
    }

    public int getOriginX(){
        return model.isFlippedVertically() ? -skin.getTexture().getImageHeight() : skin.getTexture().getImageHeight();
    }

    public int getOriginY(){
        return model.isFlippedHorizontally() ? -skin.getTexture().getImageWidth() : skin.getTexture().getImageWidth();
    }

    public BoneData getModel(){
        return model;
    }

    public BonePose getLocation(){
        return location;
    }

    @Override
    public float getX(){
        return motion.getX();
    }

    @Override
    public float getY(){
        return motion.getY();
    }

    /**
     * Writes the sprite's height; setHeight below writes its width.
     */
    public void setWidth(float width){
        motion.setHeight(width);
    }

    public void setRotation(float rotation){
        // Only stored here; it is added to the pose rotation on the next updatePose.
        rotationOffset = rotation;
    }

    public void setHeight(float height){
        motion.setWidth(height);
    }

    public void updatePose(){
        float rotation = location.getRotation() + rotationOffset;
        double radRotation = Math.toRadians(rotation);
        float sin = (float)Math.sin(radRotation);
        float cos = (float)Math.cos(radRotation);

        float width = motion.getWidth();
        float height = motion.getHeight();

        // Attachment points are fractions of the sprite size measured from its centre at 0.5; for
        // example parentX 0, width 10, rotation 0 and pose x 100 give dX -5, so the sprite x
        // becomes 105.
        float dX = (skin.parentX - 0.5f) * width + offsetX;
        float dY = (skin.parentY - 0.5f) * height + offsetY;

        // rotatedX is held apart so that the new dY is computed from the unrotated dX.
        final float rotatedX = dX * cos - dY * sin;
        dY = dX * sin + dY * cos;
        dX = rotatedX;

        float x = location.getX();
        float y = location.getY();

        x -= dX;
        y -= dY;

        motion.setX(x);
        motion.setY(y);
        motion.setRotation(rotation);

        cachedMatrix = null;

        for(int i = 0; i < children.length; i++){
            Bone child = children[i];
            if(child != null){
                // The child attachment point is rotated by the same angle, added to this sprite's
                // position and passed on with the same rotation.
                float horizontalProgression = (skin.childXs[i] - 0.5f) * width;
                float verticalProgression = (skin.childYs[i] - 0.5f) * height;

                float ddX = horizontalProgression * cos - verticalProgression * sin;
                float ddY = horizontalProgression * sin + verticalProgression * cos;

                childLocations[i].setPosition(x + ddX, y + ddY, rotation);
                // Recursion updates the whole subtree below this bone, depth first.
                child.updatePose();
            }
        }
    }
}
