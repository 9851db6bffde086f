/*
 * Fixed blend factor pairs for GL's blend equation: result = source × source factor + destination
 * × destination factor.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public enum BlendMode implements BlendFunc {

    /**
     * Adds the alpha-weighted source onto what is already drawn, so overlaps only brighten.
     */
    ADDITIVE(GL11.GL_SRC_ALPHA, GL11.GL_ONE),
    NORMAL(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA),
    /**
     * Scales the source by the destination colour, then adds whatever share of the destination the
     * source alpha leaves.
     */
    MULTIPLY(GL11.GL_DST_COLOR, GL11.GL_ONE_MINUS_SRC_ALPHA);
    
    private final int sourceFactor;
    private final int destFactor;
    
    BlendMode(int sourceFactor, int destFactor) {
        this.sourceFactor = sourceFactor;
        this.destFactor = destFactor;
    }
    
    @Override
    public int destFactor() { return destFactor; }
    
    @Override
    public int sourceFactor() { return sourceFactor; }
}
