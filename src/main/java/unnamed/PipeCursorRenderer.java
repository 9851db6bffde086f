/*
 * Draws a TextField's text and, while the field is enabled, focused and in the visible blink
 * phase, shows a pipe at the cursor.
 */
package unnamed;

import org.lwjgl.util.Renderable;

class PipeCursorRenderer
implements Renderable
{
    final TextField owner;

    PipeCursorRenderer(TextField owner)
    {
        this.owner = owner;
    }

    @Override
    public void render()
    {
        if (owner.enabled && owner.focused && owner.cursorVisible) {
            // The pipe goes into the live buffer only for this draw call and is deleted right
            // after, leaving the text unchanged.
            owner.buffer.insert(owner.cursor, '|');
            owner.font.drawText((int) owner.getAbsoluteX() - owner.getWidth() / 2 + 10, (int) owner.getAbsoluteY() - owner.font.getLineHeight() / 2, owner.buffer);
            owner.buffer.deleteCharAt(owner.cursor);
        } else {
            owner.font.drawText((int) owner.getAbsoluteX() - owner.getWidth() / 2 + 10, (int) owner.getAbsoluteY() - owner.font.getLineHeight() / 2, owner.buffer);
        }
    }
}
