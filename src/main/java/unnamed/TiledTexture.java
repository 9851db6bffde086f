/*
 * Draws a large image split into square tiles, loading only the tiles that the camera's view
 * overlaps. The quads for all tiles are written once into a vertex buffer at construction. Update
 * works out the visible column and row range and reloads that block of textures when the range
 * changes. Render binds each loaded tile's texture and draws its quad by index.
 */
package unnamed;

import java.nio.FloatBuffer;

public class TiledTexture implements Vertexable, Vertices {
    
    private final int tileSize;
    private final String namePrefix;
    
    private int firstCol, firstRow;
    // -1 until the first update, so a view of only the first tile still loads it.
    private int lastCol = -1, lastRow = -1;
    private Texture[][] tiles;
    
    private final VertexBuffer buffer;
    private final int tilesWide;
    private final int tilesHigh;
    
    private final Camera2D viewport;
    
    public TiledTexture(int tilesWide, int tilesHigh, int tileSize, String namePrefix, Camera2D viewport) {
        this.tilesWide = tilesWide;
        this.tilesHigh = tilesHigh;
        this.tileSize = tileSize;
        this.namePrefix = namePrefix;
        this.viewport = viewport;
        // The buffer holds one element per tile, filled by this object's write method through
        // replace.
        buffer = new VertexBuffer(Handlers.positionTexCoords, count());
        buffer.replace(this);
        update();
    }
    
    @Override
    public void update() {
        int firstCol = this.firstCol,
            firstRow = this.firstRow,
            lastCol  = this.lastCol,
            lastRow  = this.lastRow;
        
        // The column range comes from the viewport edges, clamped to the grid: tile size 256 with
        // left 300 and right 900 gives columns 1 to 3, since ceil(3.52) is 4, minus 1.
        this.firstCol = Math.max((int) (viewport.getLeft() / tileSize), 0);
        this.firstRow = Math.max((int) (viewport.getBottom() / tileSize), 0);
        this.lastCol  = Math.min(MathUtil.ceilToInt(viewport.getRight() / tileSize), tilesWide) - 1;
        this.lastRow  = Math.min(MathUtil.ceilToInt(viewport.getTop() / tileSize), tilesHigh) - 1;
        
        // Textures are fetched only when a bound has moved, so a still camera costs no lookups.
        if(this.firstCol != firstCol || this.firstRow != firstRow || this.lastCol != lastCol || this.lastRow != lastRow) {
            tiles = new Texture[this.lastCol - this.firstCol + 1][this.lastRow - this.firstRow + 1];

            for(int i = this.firstCol; i <= this.lastCol; i++) {
                for(int j = this.firstRow; j <= this.lastRow; j++) {
                    // Tiles are named prefix, column, "x", row, so column 2 and row 5 give prefix
                    // + "2x5"; render skips null entries.
                    tiles[i - this.firstCol][j - this.firstRow] = Resources.getTexture(namePrefix + i + "x" + j);
                }
            }
        }
    }
    
    @Override
    public int count() {
        return tilesWide * tilesHigh;
    }
    
    @Override
    public void write(FloatBuffer buffer) {
        // Writes in column-major order, so tile (x, y) is element x × tilesHigh + y, the index
        // render draws; each vertex is a position followed by a texture coordinate, with four
        // vertices per tile.
        for(int x = 0; x < tilesWide; x++) {
            for(int y = 0; y < tilesHigh; y++) {
                buffer.put(x * tileSize).put(y * tileSize);
                buffer.put(0).put(0);

                buffer.put((x + 1) * tileSize).put(y * tileSize);
                buffer.put(1).put(0);

                buffer.put((x + 1) * tileSize).put((y + 1) * tileSize);
                buffer.put(1).put(1);

                buffer.put(x * tileSize).put((y + 1) * tileSize);
                buffer.put(0).put(1);
            }
        }
    }
    
    @Override
    public void render() {
        GlState.setNormalBlend();
        GlState.resetColor();
        buffer.bind();
        for(int i = firstCol; i <= lastCol; i++) {
            for(int j = firstRow; j <= lastRow; j++) {
                Texture t = tiles[i - firstCol][j - firstRow];
                if(t != null) {
                    GlState.bindTexture(t.getTextureId());
                    // With tilesHigh 4, tile (2, 1) is element 9.
                    buffer.drawElement(i * tilesHigh + j);
                }
            }
        }
        buffer.unbind();
    }
}
