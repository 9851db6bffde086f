package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * Loads textures by file extension. A failed load falls back to a generated checkerboard.
 */
public final class TextureLoader extends ResourceLoader {
    TextureLoader() {
        super(createDefaultTexture(), true);
        this.parsers.put("png", ImageFormat.PNG);
        this.parsers.put("tga", ImageFormat.TGA);
        this.parsers.put("dds", ImageFormat.DDS);
    }
    private static Texture createDefaultTexture() {
        // Despite the name, sizePower is the side length: a 4x4 texture with 16 pixels.
        int sizePower = 4, size = sizePower*sizePower;
        // RGB bytes, initially zero. Cells left untouched stay black.
        ByteBuffer buffer = BufferUtils.createByteBuffer(size * 3);
        for (int x = 0; x < sizePower; ++x)
            for (int y = 0; y < sizePower; ++y) {
                // Alternating cells get red and blue set to 255, which gives magenta, while green
                // stays 0.
                if ((x+y)%2 == 0) {
                    buffer.put((x*sizePower+y)*3, (byte)-1);
                    buffer.put((x*sizePower+y)*3+2, (byte)-1);
                }
            }
        Texture texture = TextureLoader.createTexture(buffer, 6407, 6407, sizePower, sizePower);
        // Nearest filtering keeps the checker edges sharp when scaled up.
        texture.setFilters(9728, 9728); //GL_NEAREST GL_NEAREST
        return texture;
    }

    /**
     * Uploads unsigned-byte pixels and builds mipmaps; the filters set here suit the mipmapped
     * texture.
     */
    public static Texture createTexture(ByteBuffer data, int textureFormat, int dataFormat, int width, int height) {
        Texture texture = new Texture(width, height);
        GlState.bindTexture(texture.getTextureId());
        GL11.glTexImage2D(3553, 0, textureFormat, texture.getTextureWidth(), texture.getTextureHeight(), 0, dataFormat, 5121, data);
        GL30.glGenerateMipmap(3553); //GL_TEXTURE_2D
        texture.setWrap(33071); //GL_CLAMP_TO_EDGE
        texture.setFilters(9987, 9729); //GL_LINEAR_MIPMAP_LINEAR GL_LINEAR
        return texture;
    }
}
