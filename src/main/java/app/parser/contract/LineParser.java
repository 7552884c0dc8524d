/*
 * Separates raw id extraction, which only reads bytes and can fail with InvalidDataException, from
 * name resolution, which can also fail in a database lookup.
 */
package app.parser.contract;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;

public interface LineParser {

    String parseDestination(byte[] data) throws InvalidDataException, RecordException, DecodeException;

    String parseShortLineNumber(byte[] data) throws InvalidDataException, RecordException, DecodeException;

    String parseShortLineId(byte[] data) throws InvalidDataException;

    boolean isSimulator();

    String parseDestinationId(byte[] data) throws InvalidDataException;

}
