package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

/**
 * <p>
 * Represents a texture or parts of a texture.
 * </p>
 */
public class Texture {
	private final int	textureId;
	private final int	imageWidth;
	private final int	imageHeight;
	private final int	textureWidth;
	private final int	textureHeight;
	private final float	widthRatio;
	private final float	heightRatio;

	/**
	 * These defaults mirror the GL initial state, so the setters below only issue a GL call when a
	 * value actually changes.
	 */
	private int			minFilter	= GL11.GL_NEAREST_MIPMAP_LINEAR;
	private int			magFilter	= GL11.GL_LINEAR;
	private int			wrap		= GL11.GL_REPEAT;

	public Texture(final int width, final int height) {
		this(width, height, FileUtil.toTextureSize(width), FileUtil.toTextureSize(height));
	}

	/**
	 * Texture sizes may exceed the image size; the ratios give the used fraction of the texture,
	 * e.g. 300/512 = 0.586.
	 */
	public Texture(final int imageWidth, final int imageHeight, final int textureWidth, final int textureHeight) {
		textureId = GL11.glGenTextures();
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		widthRatio = (float) imageWidth / textureWidth;
		heightRatio = (float) imageHeight / textureHeight;
	}

	public float getHeightRatio() {
		return heightRatio;
	}

	/**
	 * The height of the image fitted into a square of the given size, keeping its aspect ratio.
	 * 
	 * @param size
	 *            the side of the square
	 * @return the fitted height
	 */
	public float fittedHeight(final float size) {
		// For a 200x100 image, size = 1 gives 0.5; for taller images the height is the size.
		return imageWidth > imageHeight ? size * imageHeight / imageWidth : size;
	}

	/**
	 * @return the textureId
	 */
	public int getTextureId() {
		return textureId;
	}

	/**
	 * @return the height
	 */
	public int getImageHeight() {
		return imageHeight;
	}

	/**
	 * @return the width
	 */
	public int getImageWidth() {
		return imageWidth;
	}

	/**
	 * @return the totalHeight
	 */
	public int getTextureHeight() {
		return textureHeight;
	}

	/**
	 * @return the totalWidth
	 */
	public int getTextureWidth() {
		return textureWidth;
	}

	public float getWidthRatio() {
		return widthRatio;
	}

	/**
	 * The width of the image fitted into a square of the given size, keeping its aspect ratio.
	 * 
	 * @param size
	 *            the side of the square
	 * @return the fitted width
	 */
	public float fittedWidth(final float size) {
		// For a 100x200 image, size = 1 gives 0.5; for wider images the width is the size.
		return imageWidth > imageHeight ? size : size * imageWidth / imageHeight;
	}

	public void allocate(final int internalFormat) {
		GlState.bindTexture(textureId);
		// Allocates storage only, with a null data pointer, so contents are undefined until
		// rendered into.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, textureWidth, textureHeight, 0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
	}

	/**
	 * <p>
	 * Set the texture filters applied when magnifying and minifying the texture.
	 * </p>
	 * <p>
	 * Filter modes can be one of <tt>GL_NEAREST</tt>, <tt>GL_LINEAR</tt>, <tt>GL_NEAREST_MIPMAP_NEAREST</tt>, <tt>GL_NEAREST_MIPMAP_LINEAR</tt>, <tt>GL_LINEAR_MIPMAP_NEAREST</tt> or <tt>GL_LINEAR_MIPMAP_LINEAR</tt>
	 * </p>
	 * <p>
	 * Generally mipmap filtering looks better when minifying but is slower.
	 * </p>
	 * 
	 * @param minFilter
	 *            Minification filter mode.
	 * @param magFilter
	 *            Magnification filter mode.
	 */
	public Texture setFilters(final int minFilter, final int magFilter) {
		setMinFilter(minFilter);
		setMagFilter(magFilter);
		return this;
	}

	public Texture setMagFilter(final int filter) {
		// Skipping an unchanged value avoids a bind and a GL call; the cached field must stay in
		// sync with the texture's real state.
		if (magFilter != filter) {
			GlState.bindTexture(textureId);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
			magFilter = filter;
		}
		return this;
	}

	public Texture setMinFilter(final int filter) {
		if (minFilter != filter) {
			GlState.bindTexture(textureId);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
			minFilter = filter;
		}
		return this;
	}

	/**
	 * <p>
	 * Set the texture wrap mode.
	 * </p>
	 * <p>
	 * Wrap modes can be one of {@link GL11#GL_CLAMP}, {@link GL12#GL_CLAMP_TO_EDGE}, {@link GL11#GL_REPEAT} or {@link GL13#GL_CLAMP_TO_BORDER}
	 * </p>
	 * 
	 * @param wrap
	 *            wrap mode
	 */
	public Texture setWrap(final int wrap) {
		if (this.wrap != wrap) {
			GlState.bindTexture(textureId);
			// The same mode is applied to both axes; there is no separate S or T setting.
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
			this.wrap = wrap;
		}
		return this;
	}

	@Override
	protected void finalize() {
		// Runs on the finalizer thread, which may lack a GL context.
		GL11.glDeleteTextures(textureId);
	}
}
