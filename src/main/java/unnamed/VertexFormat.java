/*
 * Describes an interleaved float vertex layout of position, texture coordinate and colour parts,
 * and switches the matching client arrays on and off. Stride and offsets are in bytes, four per
 * float. enableArrays passes them as offsets into the array buffer, so it needs the vertex buffer
 * bound first, as VertexBuffer.bind does.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class VertexFormat {
   private final  boolean hasPosition, hasTexCoords, hasColor;
   final int floatsPerVertex;
   private final  int stride, texCoordOffset, colorOffset;

   VertexFormat(final int positionParts, final int texCoordParts, final int colorParts) {
	  this.hasPosition = positionParts > 0;
	  this.hasTexCoords = texCoordParts > 0;
	  this.hasColor = colorParts > 0;
	  // For example, 2 position, 2 texture and 4 colour parts give 8 floats, a 32-byte stride, a
	  // texture offset of 8 and a colour offset of 16.
	  this.floatsPerVertex = positionParts + texCoordParts + colorParts;
	  this.stride = floatsPerVertex * 4;
	  this.texCoordOffset = positionParts * 4;
	  this.colorOffset = (positionParts + texCoordParts) * 4;
   }

   void disableArrays() {
	  if (hasPosition) GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
	  if (hasTexCoords) GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
	  if (hasColor) GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
   }

   void enableArrays() {
	  if (hasPosition) {
		 GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		 // Component counts are fixed at 2 for position, 2 for texture coordinates and 4 for
		 // colour, whatever part counts were given.
		 GL11.glVertexPointer(2, GL11.GL_FLOAT, stride, 0L);
	  }
	  if (hasTexCoords) {
		 GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		 GL11.glTexCoordPointer(2, GL11.GL_FLOAT, stride, texCoordOffset);
	  }
	  if (hasColor) {
		 GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
		 GL11.glColorPointer(4, GL11.GL_FLOAT, stride, colorOffset);
	  }
   }
}
