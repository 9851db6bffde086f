package unnamed;

/**
 * Central registry for all supported mask formats.
 */
public class MaskFormatRegistry extends ResourceLoader{
	
	public MaskFormatRegistry(){
		// Fallback resource is a 1x1 grid with its single cell set.
		super(new BoolGrid(1, 1, new boolean[] { true }), true);
		// Keys are file extensions.
		parsers.put("png", new PngMaskLoader(this));
		parsers.put("hm", new HitmapLoader(this));
	}
}
