/*
 * A message box built as a Screen: a body above a right-aligned row of buttons, packed into a
 * column and centred on the display. Each button's click action is wrapped in DialogCloseAction,
 * so the first click marks the dialog closed and appends that button's own action to closeActions
 * instead of running it. The closeActions and okActions lists are exposed through getters for
 * other code to run. Static factories build the common OK, OK/Cancel and error layouts, and
 * clickPrimaryButton and clickSecondaryButton fire a button as if it had been clicked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.Display;

public class Dialog extends Screen {
    /**
     * Shared by all dialogs; while it is null, error dialogs get a disabled Report button.
     */
    protected static Runnable reportAction;
    protected final Button primaryButton;
    protected final Button secondaryButton;
    /**
     * Set by DialogCloseAction on the first button click; any later click then queues nothing.
     */
    public boolean closed;
    public Transition animation;
    public Transition animationTimer = TransitionFactory.delay(6);
    /**
     * Filled only through addOkAction; this class itself never runs or clears it.
     */
    private final List okActions = new ArrayList(1);
    /**
     * Package-private so that DialogCloseAction can append to it directly.
     */
    final List closeActions = new ArrayList(1);
    private DialogHandler handler;

    public Dialog(Screen body, Button[] buttons, Button primaryButton, Button secondaryButton) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.setBackground(Assets.boxMsgSkin);
        Screen buttonRow = new Screen();
        int count = buttons.length;

        for(int i = 0; i < count; ++i) {
            Button button = buttons[i];
            // a click closes the dialog and queues the button's own action
            button.setClickAction(new DialogCloseAction(this, button.getClickAction()));
            buttonRow.addChild(button);
        }

        buttonRow.alignment = Anchor.RIGHT;
        buttonRow.packRow();
        this.addChildren(new Element[]{body, buttonRow});
        this.packColumn();
        // Positions are element centres, so placing the dialog at half the display size centres it
        // on screen.
        this.setPosition(Display.getWidth() / 2.0F, Display.getHeight() / 2.0F);
    }

    public Dialog(Screen body, Button[] buttons, int primaryIndex, int secondaryIndex) {
        // The indices pick the primary and secondary buttons out of the array; an index outside it
        // throws ArrayIndexOutOfBoundsException before the other constructor runs.
        this(body, buttons, buttons[primaryIndex], buttons[secondaryIndex]);
    }

    public Dialog addCloseAction(Runnable action) {
        this.closeActions.add(action);
        return this;
    }

    public Dialog addOkAction(Runnable action) {
        this.okActions.add(action);
        return this;
    }

    public void clickSecondaryButton() {
        // Calls onClick directly with the button's rounded absolute centre, skipping the enabled,
        // visible and bounds checks that Element.handleMouse applies.
        this.secondaryButton.onClick(Math.round(this.secondaryButton.getAbsoluteX()), Math.round(this.secondaryButton.getAbsoluteY()));
    }

    public List getCloseActions() {
        return this.closeActions;
    }

    @Override
    public ClickTarget getClickTarget() {
        // A dialog is a root, so it answers from its handler instead of asking a parent as Element
        // does, and it yields null while no handler is set.
        return this.handler != null ? this.handler.getEventRouter() : null;
    }

    @Override
    public ListenerTarget getListenerTarget() {
        return this.handler;
    }

    public List getOkActions() {
        return this.okActions;
    }

    public void clickPrimaryButton() {
        this.primaryButton.onClick(Math.round(this.primaryButton.getAbsoluteX()), Math.round(this.primaryButton.getAbsoluteY()));
    }

    public void setHandler(DialogHandler handler) {
        this.handler = handler;
    }

    public static Button createButton(String text) {
        // With a null action the button only closes the dialog, because DialogCloseAction skips a
        // null action.
        return createButtonWithAction(text, null);
    }

    public static Button createButtonWithAction(String text, Runnable action) {
        return new Button(text, 75, 30, action);
    }

    public static Screen createScreen(Element... elements) {
        return (new Screen(elements)).packColumn();
    }

    /**
     * Accepts Elements, Strings (wrapped at 500 px and left-aligned) and Textures; anything else,
     * including null, is dropped without error.
     */
    public static Screen createContent(Object... items) {
        Screen screen = new Screen();
        int count = items.length;

        for(int i = 0; i < count; ++i) {
            Object item = items[i];
            Element element = toElement(item);
            if (element != null) {
                screen.addChild(element);
            }
        }

        screen.packColumn();
        return screen;
    }

    public static Dialog createWithButtons(Screen body, int primaryIndex, int secondaryIndex, Button... buttons) {
        return new Dialog(body, buttons, primaryIndex, secondaryIndex);
    }

    public static Dialog createErrorDialog(Screen body, Throwable error) {
        Button okButton = createButton("OK");
        Button reportButton = createButtonWithAction("Report", reportAction);
        // Report is disabled when there is no error to report or no report action has been
        // installed.
        if (error == null || reportAction == null) {
            reportButton.setEnabled(false);
        }

        // The 64 px error icon sits left of the body in one row. Report comes first in the button
        // row, and OK is both primary and secondary, so either programmatic click closes the
        // dialog.
        return new Dialog((new Screen(new Element[]{(new ImageElement(Assets.errorIcon, 64)).setAlignment(Anchor.DEFAULT), body})).packRow(), new Button[]{reportButton, okButton}, okButton, okButton);
    }

    public static Dialog createErrorDialogFromMessage(String message, Throwable error) {
        // The body is the message followed by the formatted stack trace, indented four spaces per
        // level.
        return createErrorDialog(createContent(new Object[]{message, FileUtil.formatThrowable(error, FileUtil.stackPrefix, "    ")}), error);
    }

    public static Dialog createOkDialog(Screen body) {
        Button okButton = createButton("OK");
        return new Dialog(body, new Button[]{okButton}, okButton, okButton);
    }

    public static Dialog createContentDialog(Object... items) {
        return createOkDialog(createContent(items));
    }

    public static Dialog createConfirmDialog(Screen body, Runnable okAction) {
        // Cancel gets a null action, so it only closes the dialog.
        return createOkCancelDialog(body, okAction, null);
    }

    public static Dialog createOkCancelDialog(Screen body, Runnable okAction, Runnable cancelAction) {
        Button okButton = createButtonWithAction("OK", okAction);
        Button cancelButton = createButtonWithAction("Cancel", cancelAction);
        return new Dialog(body, new Button[]{okButton, cancelButton}, okButton, cancelButton);
    }

    private static Element toElement(Object item) {
        if (item instanceof Element) {
            return (Element)item;
        } else if (item instanceof String) {
            return (new Label((String)item, 500)).setAlignment(Anchor.LEFT);
        } else {
            // A bare texture is boxed by its larger dimension; see ImageElement(Texture).
            return item instanceof Texture ? new ImageElement((Texture)item) : null;
        }
    }
}
