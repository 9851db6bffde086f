package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads hitmaps from hitmap files.
 *
 * <table>
 * <caption>Hitmap-format specification</caption>
 * <tr><th>Bytes</th><th>Format</th><th>Purpose</th></tr>
 * <tr><td>0</td><td>byte</td><td>Data-version of this file (currently only {@code 1} is supported).</td></tr>
 * <tr><td>1-2</td><td>unsigned short</td><td>The <strong>width</strong> of the last part of the file.</td></tr>
 * <tr><td>3-4</td><td>unsigned short</td><td>The <strong>height</strong> of the last part of the file.</td></tr>
 * <tr><td>5-*</td><td>boolean array</td><td>Each bit, lowest first, indicates the state of a cell, column by column.</td></tr>
 * </table>
 */
class HitmapLoader implements ResourceParser{
	
	final MaskFormatRegistry owner;
	
	HitmapLoader(MaskFormatRegistry owner){
		this.owner = owner;
	}
	
	@Override
	public Grid2 parse(InputStream stream){
		try(DataInputStream dataStream = new DataInputStream(stream)){
			//version number of the data
			if(dataStream.readByte() != 1) throw new IOException("Unsupported hitmap data version");
			int width = dataStream.readUnsignedShort();
			int height = dataStream.readUnsignedShort();
			// Width and height are unsigned shorts, so their product stays below 2^32 but can
			// still exceed the int range.
			boolean[] cells = new boolean[width * height];
			// One byte is always read up front, so a 0x0 grid still needs one data byte.
			byte currentByte = dataStream.readByte();
			int bitIndex = 0;
			for(int x = 0; x < width; x++){
				for(int y = 0; y < height; y++){
					if(bitIndex >= 8){
						currentByte = dataStream.readByte();
						bitIndex = 0;
					}
					// Bits are consumed lowest first, in columns, with no padding between columns.
					// For example, a 3x3 map uses 9 bits: one full byte plus bit 0 of the next.
					cells[x * height + y] = (currentByte & (1 << bitIndex)) > 0;
					bitIndex++;
				}
			}
			return new BoolGrid(width, height, cells);
		} catch(IOException ex){
			// Checked IOException propagates unwrapped, since parse cannot declare it.
			throw rethrow(ex);
		}
	}
	
	//throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
		// The generic cast is unchecked and erased, so the original exception is thrown as-is.
		throw (T)thrown;
	}
}
