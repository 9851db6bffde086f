package unnamed;

/**
 * An element in a grid.
 */
public interface Piece {
    /**
     * @return the image representing the piece.
     */
    Texture getImage();
}
