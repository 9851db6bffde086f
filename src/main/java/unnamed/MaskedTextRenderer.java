/*
 * Draws a TextField's contents as one asterisk per character, reusing a char buffer that is
 * reallocated only when its needed length changes. While the field is enabled and focused, the
 * buffer holds one extra slot. The slot at the cursor shows an underscore or a space as the cursor
 * blinks.
 */
package unnamed;

import java.util.Arrays;

import org.lwjgl.util.Renderable;

class MaskedTextRenderer
implements Renderable
{
    final TextField owner;
    private char[] buffer;

    MaskedTextRenderer(TextField owner)
    {
        this.owner = owner;
        buffer = new char[0];
    }

    @Override
    public void render()
    {
        if (owner.enabled && owner.focused) {
            if (buffer.length != owner.buffer.length() + 1) {
                buffer = new char[owner.buffer.length() + 1];
            }
            // Refilled every frame because the cursor slot moves and overwrites an asterisk.
            Arrays.fill(buffer, '*');
            buffer[owner.cursor] = owner.cursorVisible ? '_' : ' ';
            // Text starts 10 pixels inside the left edge and is vertically centred on the element.
            owner.font.drawText((int) owner.getAbsoluteX() - owner.getWidth() / 2 + 10, (int) owner.getAbsoluteY() - owner.font.getLineHeight() / 2, new String(buffer));
        } else {
            // Unfocused output has no cursor slot, so the buffer matches the text length.
            if (buffer.length != owner.buffer.length()) {
                buffer = new char[owner.buffer.length()];
                Arrays.fill(buffer, '*');
            }
            owner.font.drawText((int) owner.getAbsoluteX() - owner.getWidth() / 2 + 10, (int) owner.getAbsoluteY() - owner.font.getLineHeight() / 2, new String(buffer));
        }
    }
}
