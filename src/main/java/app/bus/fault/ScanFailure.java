/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package app.bus.fault;

public class ScanFailure extends RuntimeException {
}
