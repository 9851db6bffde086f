/*
 * Decodes a little-endian multi-image file into direct RGBA byte buffers, one per image. A first
 * pass reads every directory entry and rejects any depth other than 32 and any size too small for
 * raw pixels. A second pass then reads each data block in directory order.
 */
package unnamed;

import com.google.common.io.ByteStreams;
import com.google.common.io.LittleEndianDataInputStream;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;

public class ImageLoader {

    public static ByteBuffer[] loadImageBuffers(File file) throws IOException {
        try (LittleEndianDataInputStream in = new LittleEndianDataInputStream(
                new BufferedInputStream(new FileInputStream(file)))) {
            in.skip(4L); // Unused header value
            short numberOfImages = in.readShort();
            ImageInfo[] infos = new ImageInfo[numberOfImages];
            ByteBuffer[] images = new ByteBuffer[numberOfImages];
            for (int i = 0; i < numberOfImages; i++) {
                int width = in.readUnsignedByte();
                int height = in.readUnsignedByte();
                in.skip(4L);
                short depth = in.readShort();
                if (depth != 32) {
                    throw new UnsupportedFormatException("Unsupported depth " + depth);
                }
                int imageSize = in.readInt();
                // A declared size below width*height*4 bytes cannot hold raw 32-bit pixels, so the
                // image is treated as compressed.
                if (imageSize < 4 * width * height) {
                    throw new UnsupportedFormatException("Unsupported compression");
                }
                in.skip(4L);
                infos[i] = new ImageInfo(width, height, imageSize);
            }
            byte[] pixel = new byte[4];
            for (int imgIdx = 0; imgIdx < numberOfImages; imgIdx++) {
                // This int is the length of the block's own header including its four bytes, which
                // is why only imageSize - 4 more are skipped.
                int imageSize = in.readInt();
                ByteStreams.skipFully(in, imageSize - 4);
                ImageInfo info = infos[imgIdx];
                ByteBuffer buffer = BufferUtils.createByteBuffer(4 * info.width * info.height);
                for (int x = 0; x < info.width; x++) {
                    for (int y = 0; y < info.height; y++) {
                        if (in.read(pixel) != pixel.length) {
                            throw new EOFException("Unexpected file end");
                        }
                        // Stored bottom-up in BGRA; written top-down as RGBA
                        int index = 4 * (((info.width - 1 - x) * info.height) + y);
                        // For a 2x2 image the first pixel read (x=0, y=0) lands at 4*((2-1-0)*2+0)
                        // = 8, the third slot; bytes 2, 1, 0 become R, G, B and byte 3 stays
                        // alpha.
                        buffer.put(index, pixel[2]);
                        buffer.put(index + 1, pixel[1]);
                        buffer.put(index + 2, pixel[0]);
                        buffer.put(index + 3, pixel[3]);
                    }
                }
                // Absolute puts never move the position, so this hands back a buffer read from
                // zero.
                buffer.rewind();
                images[imgIdx] = buffer;
                // Skips whatever the directory size counts beyond this header and the pixels, so
                // the next block starts in place.
                ByteStreams.skipFully(in, info.size - (4 * info.width * info.height + imageSize));
            }
            return images;
        }
    }
}
