/*
 * Holds a toast's text and its texture, which stays null until rendered.
 */
package unnamed;

class Message {
    String text;
    FontTexture texture;

    Message(String message) {
        setText(message);
    }
    private void setText(String newText) {
        this.text = newText;
        this.texture = null;
    }
}
