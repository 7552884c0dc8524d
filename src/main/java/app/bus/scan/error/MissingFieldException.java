/*
 * Checked exception carrying only a message; BusAdvertisementParser.parse declares it.
 */
package app.bus.scan.error;

public class MissingFieldException extends Exception {

    public MissingFieldException(String s) {
        super(s);
    }
}
