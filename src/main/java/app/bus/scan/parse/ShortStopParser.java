/*
 * Parser that ProtocolRegistry creates for protocol version 14, backed by the VAGFr
 * StationDatabase. It reads the short line id from bytes 5 and 6, flags from byte 4, destination
 * text from bytes 7 and 8, and a next-stop number from bytes 9 and 10. Each value is turned into a
 * decimal string, and TextBusParser supplies the rest.
 */
package app.bus.scan.parse;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;

import app.db.lookup.StopDatabase;

import app.parser.bus.TextBusParser;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class ShortStopParser extends TextBusParser {

    ShortStopParser(StopDatabase db, int version) {
        super(db, version);
    }

    @Override
    public boolean isSimulator() {
        return true;
    }

    @Override
    public String parseShortLineId(byte[] record) throws InvalidDataException {
        return getLegacyRBLNumber(record).toString();
    }

    @Override
    protected int readFlags(byte[] record) throws InvalidDataException {
        if (record.length < 5) {
            throw new InvalidDataException("Invalid array " + "getServiceFlag" + " " + Arrays.toString(record));
        }

        // Masked so that flag values above 127 stay positive.
        return record[4] & 0xFF;
    }

    /**
     * The next station is looked up by the two byte number at offset 9.
     */
    @Override
    public String parseNextStop(byte[] record) throws InvalidDataException, RecordException, DecodeException {

        // The record must have at least 18 bytes; the stop key is the readLittleEndianInt number
        // at offset 9, as a decimal string.
        if (record.length < 18) {
            throw new InvalidDataException("Invalid array " + "parseNextStop" + " " + Arrays.toString(record));
        }

        final Integer stopNumber = ByteUtils.readLittleEndianInt(record, 9, 2);
        return getDatabase().getNextStop(stopNumber.toString());
    }

    @Override
    protected String readText(byte[] record) throws InvalidDataException {

        if (record.length < 9) {
            throw new InvalidDataException("Invalid array " + "getDestinationNumber" + " " + Arrays.toString(record));
        }

        return Integer.valueOf(ByteUtils.readLittleEndianInt(record, 7, 2)).toString();
    }

    /**
     * Throws InvalidDataException on records under seven bytes instead of an index error.
     */
    private Integer getLegacyRBLNumber(byte[] record) throws InvalidDataException {

        // The read needs bytes 5 and 6.
        if (record.length < 7) {
            throw new InvalidDataException("Invalid array " + "getLegacyRBLNumber" + " " + Arrays.toString(record));
        }

        return ByteUtils.readLittleEndianInt(record, 5, 2);
    }

}
