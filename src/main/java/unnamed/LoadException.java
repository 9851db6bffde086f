/*
 * An IOException subtype for load failures, built from a message, a cause, or both.
 */
package unnamed;

import java.io.IOException;

public class LoadException extends IOException{

    public LoadException(String message){
        super(message);
    }

    public LoadException(String message, Throwable cause){
        super(message, cause);
    }

    public LoadException(Throwable cause){
        super(cause);
    }
}
