/*
 * Checked exception with a message only, declared by the parsers' destination and next-stop
 * methods.
 */
package app.bus.scan.error;

public class DecodeException extends Exception {

    public DecodeException(String s) {
        super(s);
    }
}
