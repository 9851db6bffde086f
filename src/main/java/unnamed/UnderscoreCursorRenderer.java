/*
 * Draws a TextField's text and, while the field is enabled and focused, puts an underscore at the
 * cursor in the visible blink phase and a space otherwise.
 */
package unnamed;

import org.lwjgl.util.Renderable;

class UnderscoreCursorRenderer
implements Renderable
{
    final TextField owner;

    UnderscoreCursorRenderer(TextField owner)
    {
        this.owner = owner;
    }

    @Override
    public void render()
    {
        if (owner.enabled && owner.focused) {
            // A character fills the cursor slot in both blink phases and is deleted right after
            // the draw, leaving the text unchanged.
            owner.buffer.insert(owner.cursor, owner.cursorVisible ? '_' : ' ');
            owner.font.drawText((int) owner.getAbsoluteX() - owner.getWidth() / 2 + 10, (int) owner.getAbsoluteY() - owner.font.getLineHeight() / 2, owner.buffer);
            owner.buffer.deleteCharAt(owner.cursor);
        } else {
            owner.font.drawText((int) owner.getAbsoluteX() - owner.getWidth() / 2 + 10, (int) owner.getAbsoluteY() - owner.font.getLineHeight() / 2, owner.buffer);
        }
    }
}
