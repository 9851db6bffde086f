/*
 * A single-line text input that keeps its text in a StringBuilder with a cursor index and takes
 * keystrokes through onKey. It draws through one of three renderers chosen at construction:
 * asterisks for password fields, an underscore cursor for bitmap fonts, and a pipe cursor
 * otherwise. Typed and pasted characters must pass the optional filter and are undone if the text
 * would grow wider than the field minus 20 pixels. Reads go through a cached String that
 * notifyChanged refreshes or drops, and change listeners hear only edits that actually change the
 * text.
 */
package unnamed;

import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.lwjgl.input.Keyboard;
import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

public class TextField extends Element implements ToggleListener, ValueProvider<String>
{
    final TextRenderer font;
    /**
     * Insertion index into buffer, kept between 0 and buffer.length() by the editing methods; the
     * renderers read it directly.
     */
    int cursor;
    /**
     * -1 means no limit; only typed characters check it, while pasted text and setText do not.
     */
    private int maxLength = -1;
    boolean cursorVisible;
    boolean focused;
    final StringBuilder buffer = new StringBuilder();
    private long lastBlinkTime;
    private final Renderable renderer;
    private final boolean password;
    private Predicate filter;
    private final List changeListeners = new ArrayList(0);
    /**
     * Snapshot of buffer returned by textValue; null means it is rebuilt on the next read.
     */
    private String cachedText = null;
    private final Renderable underscoreRenderer = new UnderscoreCursorRenderer(this);
    private final Renderable maskRenderer = new MaskedTextRenderer(this);
    private final Renderable pipeRenderer = new PipeCursorRenderer(this);

    public TextField(TextRenderer font)
    {
        this(font, false);
    }

    public TextField(TextRenderer font, boolean password)
    {
        this.font = font;
        this.password = password;
        this.renderer = password ? maskRenderer : (font instanceof BitmapFontRenderer ? underscoreRenderer : pipeRenderer);

        // Room for one line plus 5 pixels above and below, since the renderers centre the text
        // vertically.
        setHeight(font.getLineHeight() + 10);
        setBackground(Assets.textboxSkin);
    }

    public void addChangeListener(ChangeListener l)
    {
        changeListeners.add(l);
    }

    @Override
    public void update()
    {
        super.update();
        // The blink phase flips every 500 ms counted from lastBlinkTime, so resetting that time
        // shows the cursor at once. For example, 1200 ms after a reset, 1200 / 500 = 2 is even, so
        // the cursor is visible.
        cursorVisible = (System.currentTimeMillis() - lastBlinkTime) / 500L % 2 == 0;
    }

    @Override
    public String get()
    {
        return textValue();
    }

    public String textValue()
    {
        if (cachedText == null) {
            cachedText = buffer.toString();
        }
        return cachedText;
    }

    public TextField insertText(CharSequence text)
    {
        // Characters the filter rejects are skipped and the loop goes on. The first accepted
        // character that overflows the width is removed and stops the insert, dropping the rest.
        // Listeners are notified once, after the whole insert.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (filter == null || filter.test(c)) {
                buffer.insert(cursor++, c);
                if (font.getWidth(buffer) > getWidth() - 20) {
                    buffer.deleteCharAt(--cursor);
                    break;
                }
            }
        }
        notifyChanged();
        return this;
    }

    public void moveCursor(int dir)
    {
        cursor += dir;
        lastBlinkTime = System.currentTimeMillis();
    }

    @Override
    public boolean onKey(int key, char c, KeyState state)
    {
        // A disabled field returns false so the key can reach other handlers.
        if (!enabled) {
            return false;
        }
        if (state.isControlDown()) {
            switch (key) {
                case Keyboard.KEY_C:
                    // A password field copies one asterisk per character instead of its real text.
                    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(password ? new String(CharArrays.repeat(buffer.length(), '*')) : buffer.toString()), null);
                    return true;
                case Keyboard.KEY_V: 
                    try {
                        // Pasted text is trimmed, then filtered and width-limited one character at
                        // a time, like typing.
                        insertText(((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor)).trim());
                        notifyChanged();
                    }
                    catch (HeadlessException | UnsupportedFlavorException | IOException e) {
                        GameLoop.log("Failed to read clipboard: " + e.getMessage());
                        Log.error("Failed to read clipboard: ", e);
                    }
                    return true;
            }
        } else {
            // Characters below space come from control keys: navigation and deletion are handled
            // here, and the rest fall through to return false.
            if (c < ' ') {
                switch (key) {
                    case Keyboard.KEY_BACK:
                        if (cursor > 0) {
                            moveCursor(-1);
                            // The cursor moves back first, so the character now at the cursor is
                            // the one just before the old position.
                            buffer.deleteCharAt(cursor);
                            notifyChanged();
                        }
                        return true;
                    case Keyboard.KEY_LEFT:
                        if (cursor > 0) {
                            moveCursor(-1);
                        }
                        return true;
                    case Keyboard.KEY_RIGHT:
                        if (cursor < buffer.length()) {
                            moveCursor(1);
                        }
                        return true;
                    case Keyboard.KEY_DELETE:
                        if (cursor < buffer.length()) {
                            buffer.deleteCharAt(cursor);
                            // Moving by 0 only restarts the blink, so the cursor shows right after
                            // the delete.
                            moveCursor(0);
                            notifyChanged();
                        }
                        return true;
                    default:
                        break;
                }
            } else {
                // Input at the length limit or rejected by the filter is dropped, but the key is
                // still consumed. A width overflow undoes the insert, and notifyChanged then finds
                // no change.
                if ((maxLength < 0 || buffer.length() < maxLength) && (filter == null || filter.test(c))) {
                    buffer.insert(cursor++, c);
                    if (font.getWidth(buffer) > getWidth() - 20) {
                        buffer.deleteCharAt(--cursor);
                    }
                    notifyChanged();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onClick(int x, int y)
    {
        // Focus arrives through the listener target, and the blink restarts so the cursor is
        // visible at once.
        grabFocus();
        lastBlinkTime = System.currentTimeMillis();
        super.onClick(x, y);
        return true;
    }

    @Override
    public void render()
    {
        if (visible) {
            super.render();
            // An empty field is drawn only while enabled and in the visible blink phase.
            if (buffer.length() > 0 || cursorVisible && enabled) {
                if (!enabled) {
                    GlState.setColor(ReadableColor.GREY);
                } else {
                    GlState.resetColor();
                }
                renderer.render();
            }
        }
    }

    public void grabFocus()
    {
        // Only registers the field; focused changes when the target calls onStateChanged.
        getListenerTarget().addListener(this);
    }

    @Override
    public void onStateChanged(boolean active)
    {
        focused = active;
    }

    public TextField setText(String text)
    {
        buffer.setLength(0);
        if (text != null) {
            buffer.append(text);
        }
        // The cursor ends after the new text, and a null text clears the field.
        cursor = buffer.length();
        notifyChanged();
        return this;
    }

    @Override
    public String toString()
    {
        return textValue();
    }

    private void notifyChanged()
    {
        // With no listeners, only the snapshot is invalidated. Otherwise listeners fire only when
        // the text differs from the last snapshot, or when there is none.
        if (changeListeners.isEmpty()) {
            if ((cachedText != null) && (!FileUtil.contentEquals(cachedText, buffer))) {
                cachedText = null;
            }
            return;
        }
        // The snapshot is refreshed before the listeners run, so a listener that calls get sees
        // the new text.
        if (!FileUtil.contentEquals(cachedText, buffer)) {
            cachedText = buffer.toString();
            for (Iterator it = changeListeners.iterator(); it.hasNext();) {
                ChangeListener l = (ChangeListener) it.next();
                l.changed(this);
            }
        }
    }
}
