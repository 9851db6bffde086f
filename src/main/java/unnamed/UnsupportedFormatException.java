/*
 * Signals file content the image reader cannot decode, as an IOException.
 */
package unnamed;

import java.io.IOException;

class UnsupportedFormatException extends IOException {
    public UnsupportedFormatException(String s) {
        super(s);
    }
}
