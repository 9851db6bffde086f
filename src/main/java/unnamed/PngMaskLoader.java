package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

import org.newdawn.slick.opengl.PNGImageData;

/**
 * Loads hitmaps from PNG files.
 */
class PngMaskLoader implements ResourceParser{
	
	final MaskFormatRegistry owner;
	
	PngMaskLoader(MaskFormatRegistry owner){
		this.owner = owner;
	}
	
	@Override
	@SneakyThrows
	public Grid2 parse(InputStream stream){
		PNGImageData data = new PNGImageData();
		ByteBuffer buffer = data.loadImage(stream);
		int width = data.getWidth();
		int height = data.getHeight();
		// Stored column-major to match BoolGrid.
		boolean[] cells = new boolean[width * height];
		for(int x = 0; x < width; x++){
			for(int y = 0; y < height; y++){
				//reads the first byte of each pixel, in rows as wide as the texture
				cells[x * height + y] = buffer.get((y * data.getTexWidth() + x) * (data.getDepth() / 8)) != 0;
			}
		}
		return new BoolGrid(width, height, cells);
	}
}
