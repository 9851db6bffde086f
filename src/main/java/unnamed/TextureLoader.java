/*
 * Texture cache that parses png, tga and dds files and falls back to a generated checkerboard.
 * createTexture uploads raw bytes into a new GL texture with mipmaps, edge clamping and linear
 * filtering; it binds the texture, so it needs a current GL context.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL30;

public final class TextureLoader extends ResourceLoader {
    TextureLoader() {
        super(createDefaultTexture(), true);
        this.parsers.put("png", ImageFormat.PNG);
        this.parsers.put("tga", ImageFormat.TGA);
        this.parsers.put("dds", ImageFormat.DDS);
    }
    private static Texture createDefaultTexture() {
        // A 4x4 texture with 16 pixels.
        int side = 4, size = side*side;
        // Three bytes per RGB pixel; a new buffer starts zeroed, so cells not written stay black.
        ByteBuffer buffer = BufferUtils.createByteBuffer(size * 3);
        for (int x = 0; x < side; ++x)
            for (int y = 0; y < side; ++y) {
                // Cells where x+y is even get full red and blue ((byte)-1 is 255), giving a
                // magenta and black checker; e.g. x=1, y=1 writes bytes 15 and 17. Absolute puts
                // leave the position at 0, so the upload reads from the start.
                if ((x+y)%2 == 0) {
                    buffer.put((x*side+y)*3, (byte)-1);
                    buffer.put((x*side+y)*3+2, (byte)-1);
                }
            }
        Texture texture = TextureLoader.createTexture(buffer, GL11.GL_RGB, GL11.GL_RGB, side, side);
        // Nearest filtering replaces createTexture's mipmapped filters so the 4x4 checker stays
        // sharp when scaled.
        texture.setFilters(GL11.GL_NEAREST, GL11.GL_NEAREST);
        return texture;
    }

    public static Texture createTexture(ByteBuffer data, int textureFormat, int dataFormat, int width, int height) {
        Texture texture = new Texture(width, height);
        GlState.bindTexture(texture.getTextureId());
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, textureFormat, texture.getTextureWidth(), texture.getTextureHeight(), 0, dataFormat, GL11.GL_UNSIGNED_BYTE, data);
        // Built right after upload, because the LINEAR_MIPMAP_LINEAR filter below samples the
        // mipmap levels.
        GL30.glGenerateMipmap(GL11.GL_TEXTURE_2D);
        texture.setWrap(GL12.GL_CLAMP_TO_EDGE);
        texture.setFilters(GL11.GL_LINEAR_MIPMAP_LINEAR, GL11.GL_LINEAR);
        return texture;
    }
}
