/*
 * Grid of cells read from a flat column-major boolean array, at index x * height + y.
 */
package unnamed;

public class BoolGrid extends Grid2{
	
	private final boolean[] cells;
	
	public BoolGrid(int width, int height, boolean[] cells){
		super(width, height);
		this.cells = cells;
	}

	@Override
	public boolean isSet(int x, int y){
		return cells[x * height + y];
	}
}
