/*
 * Checked exception thrown when ProtocolRegistry knows no parser for a version or no database for
 * a name.
 */
package app.bus.scan.error;

public class UnsupportedException extends Exception {

    public UnsupportedException(String s) {
        super(s);
    }
}
