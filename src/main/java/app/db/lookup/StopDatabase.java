/*
 * Declares the lookups that turn raw identifiers from a bus advertisement into display text. An
 * implementation either returns a name, throws RecordException when no entry matches, or throws
 * DecodeException when the store does not support that kind of lookup. getProtocol names the
 * store.
 */
package app.db.lookup;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.RecordException;

public interface StopDatabase {

    String getShortLineWithPrefix(String lineIdentifier, String prefix) throws RecordException, DecodeException;

    String getFixedDestination(String destinationIdentifier) throws RecordException, DecodeException;

    String getProtocol();

    String getDestinationWithDirection(String text, String direction) throws RecordException, DecodeException;

    String getShortLine(String text) throws RecordException, DecodeException;

    String getDestinationWithLine(String destinationIdentifier, String shortLineNumber, int hardwareId, int protocolVersion) throws RecordException, DecodeException;

    String getNextStopWithFlag(String nextStopIdentifier, int hardwareId, int protocolVersion) throws RecordException, DecodeException;

    String getNextStop(String text) throws RecordException, DecodeException;
}
