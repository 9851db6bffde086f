package unnamed;

import java.io.IOException;

/**
 * Checked load error. As an IOException it passes through methods that declare IOException.
 */
public class ConfigLoadException extends IOException {

  /**
   * Creates a new instance with the given message.
   *
   * @param msg The message describing the cause.
   */
  public ConfigLoadException(String msg) {
    // Only a message is kept. No cause is attached to this exception.
    super(msg);
  }

}
