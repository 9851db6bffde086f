package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

/**
* Encapsulates a vbo in graphics memory.
* <p>
* After a set of elements has been uploaded using {@link #upload()}, it can be drawn using {@link #draw()}, {@link #drawElement(int)} or {@link #drawRange(int, int)}.
* </p>
*/
public final class VertexBuffer implements Drawable {
   private FloatBuffer buffer;
   /** Id of the vbo */
   private final int bufferId;
   /** Number of (valid) elements in this vbo. */
   private int vertexCount;
   private final VertexFormat format;

   /**
    * Creates a new {@link VertexBuffer}.
    * @param format the vertex specification
    */
   public VertexBuffer(final VertexFormat format) {
	  this(format, 10);
   }

   /**
    * Creates a new {@link VertexBuffer} with the specified capacity.
    * @param format the vertex specification
    * @param initialCapacity the initial capacity
    */
   public VertexBuffer(final VertexFormat format, final int initialCapacity) {
	  bufferId = GL15.glGenBuffers();
	  this.format = format;
	  buffer = BufferUtils.createFloatBuffer(initialCapacity);
   }

   /**
    * Iterates twice, so the iterable must give the same elements both times; counting comes first
    * so the buffer grows once.
    */
   public void append(final Iterable<? extends Vertices> vertices) {
	  for (final Vertices vs : vertices)
		 vertexCount += vs.count();
	  // Assumes four vertices per element, matching the quads drawn in drawRange.
	  ensureCapacity(vertexCount * format.floatsPerVertex * 4);

	  for (final Vertices vs : vertices)
		 vs.write(buffer);
   }

   public void append(final Vertices vertices) {
	  vertexCount += vertices.count();
	  ensureCapacity(vertexCount * format.floatsPerVertex * 4);
	  vertices.write(buffer);
   }

   public void bind() {
	  GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, bufferId);
	  format.enableArrays();
   }

   @Override
   public void draw() {
	  if (vertexCount > 0) {
		 bind();
		 drawAll();
		 unbind();
	  }
   }

   public void drawAll() {
	  drawRange(0, vertexCount);
   }

   public void drawElement(final int i) {
	  drawRange(i, 1);
   }

   public void drawRange(final int start, final int count) {
	  if (vertexCount == 0)
		 throw new IllegalStateException("This VBO is empty. Maybe upload hasn't be called?");
	  // Start and count are in elements of four vertices, not in vertices.
	  if (start >= vertexCount || start + count > vertexCount) throw new IllegalArgumentException("Element range is outside of bounds");

	  // Each element is one quad, so element 2 starts at vertex 8.
	  GL11.glDrawArrays(GL11.GL_QUADS, start * 4, count * 4);
   }

   public void unbind() {
	  format.disableArrays();
	  GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
   }


   public void clear() {
	  buffer.clear();
	  vertexCount = 0;
   }

   public void replace(final Iterable<? extends Vertices> vertices) {
	  clear();
	  append(vertices);
	  upload();
   }

   public void replace(final Vertices vertices) {
	  clear();
	  append(vertices);
	  upload();
   }

   /**
    * Flips the buffer, so it must run once per fill; clear resets it before the next fill.
    */
   public void upload() {
	  buffer.flip();
	  GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, bufferId);
	  GL15.glBufferData(GL15.GL_ARRAY_BUFFER, buffer, GL15.GL_STATIC_DRAW);
	  GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
   }

   private void ensureCapacity(final int vertices) {
	  if (buffer.capacity() < vertices) {
		 // The vertices written so far are carried over into the larger buffer.
		 buffer.flip();
		 buffer = BufferUtils.createFloatBuffer(Math.max(vertices, (int) (buffer.capacity() * 1.5f))).put(buffer);
	  }
   }
}
