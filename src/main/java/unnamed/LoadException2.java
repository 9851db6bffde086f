package unnamed;

import java.io.IOException;

/**
 * Checked load error. As an IOException it passes through methods that declare IOException.
 */
public class LoadException2 extends IOException {

  /**
   * Creates a new instance with the given message.
   *
   * @param msg The message describing the cause.
   */
  public LoadException2(String msg) {
    super(msg);
  }

}
