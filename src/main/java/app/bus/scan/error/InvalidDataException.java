/*
 * Checked exception for record bytes too short or unreadable, optionally keeping a cause.
 */
package app.bus.scan.error;

public class InvalidDataException extends Exception {

    public InvalidDataException(String s) {
        super(s);
    }

    public InvalidDataException(String s, Throwable t) {
        super(s, t);
    }

}
