/*
 * Parses image streams into OpenGL textures. PNG and TGA override createData to supply a Slick
 * decoder; the shared parse decodes with it and passes the pixels to TextureLoader. DDS instead
 * overrides parse, reads the header itself and uploads the compressed blocks straight to OpenGL.
 * The base createData throws, so every constant must override either it or parse.
 */
package unnamed;

import com.google.common.io.LittleEndianDataInputStream;

import java.io.DataInput;
import java.io.InputStream;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.EXTTextureCompressionS3TC;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.newdawn.slick.opengl.LoadableImageData;
import org.newdawn.slick.opengl.PNGImageData;
import org.newdawn.slick.opengl.TGAImageData;

/**
 * Image file formats that textures are loaded from.
 */
public enum ImageFormat implements ResourceParser {
    PNG {
        @Override
        LoadableImageData createData() {
            return new PNGImageData();
        }
    },
    TGA {
        @Override
        LoadableImageData createData() {
            return new TGAImageData();
        }
    },
    /**
     * DXT1, DXT3 or DXT5 compressed; only the first mipmap level is read.
     */
    DDS {
        @Override
        @SneakyThrows
        public Texture parse(InputStream input) {
            // DDS header fields are little-endian, hence Guava's little-endian reader instead of
            // DataInputStream.
            DataInput in = new LittleEndianDataInputStream(input);
            if (in.readInt() != 0x20534444) throw new UnsupportedFormatException("Not a DDS file");
            in.skipBytes(8);
            // Height is stored before width in the header.
            int height = in.readInt();
            int width = in.readInt();
            in.skipBytes(64);
            int fourCC = in.readInt();
            int format;
            int blockSize = 16;
            // Each recognised fourCC selects an S3TC format. DXT1 stores a 4x4 block in 8 bytes,
            // and the other two use the default of 16.
            if (fourCC == 0x31545844) {
                format = EXTTextureCompressionS3TC.GL_COMPRESSED_RGBA_S3TC_DXT1_EXT;
                blockSize = 8;
            } else if (fourCC == 0x33545844) {
                format = EXTTextureCompressionS3TC.GL_COMPRESSED_RGBA_S3TC_DXT3_EXT;
            } else if (fourCC == 0x35545844) {
                format = EXTTextureCompressionS3TC.GL_COMPRESSED_RGBA_S3TC_DXT5_EXT;
            } else {
                throw new UnsupportedFormatException("Unsupported DDS compression");
            }
            in.skipBytes(40);
            // Size of the top mip level in whole 4x4 blocks, with at least one block on each axis.
            // A 256x128 DXT5 image gives 64 * 32 * 16 = 32768 bytes, and a 2x2 DXT1 image gives 8.
            byte[] data = new byte[Math.max(1, (width + 3) / 4) * Math.max(1, (height + 3) / 4) * blockSize];
            in.readFully(data);
            ByteBuffer buffer = BufferUtils.createByteBuffer(data.length);
            // flip sets the limit to the bytes written and rewinds, so GL reads the whole image
            // from position 0.
            buffer.put(data).flip();
            Texture texture = new Texture(width, height, width, height);
            GlState.bindTexture(texture.getTextureId());
            GL13.glCompressedTexImage2D(GL11.GL_TEXTURE_2D, 0, format, width, height, 0, buffer);
            texture.setWrap(GL12.GL_CLAMP_TO_EDGE);
            // Only level 0 is uploaded, so both filters are plain linear rather than mipmapped.
            return texture.setFilters(GL11.GL_LINEAR, GL11.GL_LINEAR);
        }
    };

    LoadableImageData createData() {
        throw new UnsupportedOperationException();
    }

    /**
     * Decodes the image into a power of two sized buffer and uploads it as a texture.
     */
    @Override
    @SneakyThrows
    public Texture parse(InputStream input) {
        LoadableImageData data = createData();
        ByteBuffer pixels = data.loadImage(input);
        // A 32-bit depth uploads as RGBA; any other depth uploads as RGB.
        int format = data.getDepth() == 32 ? GL11.GL_RGBA : GL11.GL_RGB;
        // Rows are read without 4-byte padding. This matters for RGB images, where a row 5 pixels
        // wide is 15 bytes.
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
        return TextureLoader.createTexture(pixels, format, format, data.getWidth(), data.getHeight());
    }
}
