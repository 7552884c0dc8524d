/*
 * Checked exception carrying only a message, declared by the stop parsers' lookup methods.
 */
package app.bus.scan.error;

public class RecordException extends Exception {

    public RecordException(String s) {
        super(s);
    }
}
