/*
 * Holds single static instances of four layout classes, named by the vertex attributes each is
 * meant for.
 */
package unnamed;

public class Handlers {
    public static final FrontFacing0Layout positionOnly = new FrontFacing0Layout();
    public static final FrontFacing4Layout positionColor = new FrontFacing4Layout();
    public static final FrontFacing2Layout positionTexCoords = new FrontFacing2Layout();
    public static final FrontFacing24Layout positionTexCoordsColor = new FrontFacing24Layout();
}
