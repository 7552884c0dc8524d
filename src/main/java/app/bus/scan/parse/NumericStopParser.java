/*
 * Parser that ProtocolRegistry creates for protocol version 10, using the BRS StationDatabase2 it
 * shares with version 3. Destination and next stop are looked up by decimal strings built from
 * numbers in the record. The id and suffix fields come from bytes 5 to 7, and HashBusParser
 * supplies the rest.
 */
package app.bus.scan.parse;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;

import app.db.lookup.StopDatabase;

import app.parser.bus.HashBusParser;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class NumericStopParser extends HashBusParser {

    NumericStopParser(StopDatabase db, int version) {
        super(db, version);
    }

    @Override
    public boolean isSimulator() {
        return true;
    }

    @Override
    public String parseDestination(byte[] record) throws InvalidDataException, DecodeException, RecordException {
        // Fixed destination lookup by the id from parseDestinationId, so that method's length
        // check applies here too.
        return getDatabase().getFixedDestination(parseDestinationId(record));
    }

    @Override
    public String parseDestinationId(byte[] record) throws InvalidDataException {
        if (record.length < 10) {
            throw new InvalidDataException("Invalid array " + "parseDestinationId" + " " + Arrays.toString(record));
        }
        return Integer.valueOf(ByteUtils.readLittleEndianInt(record, 8, 2)).toString();
    }

    @Override
    public String parseNextStop(byte[] record) throws InvalidDataException, DecodeException, RecordException {
        // Next stop bytes 10 to 13 need at least fourteen bytes.
        if (record.length < 14) {
            throw new InvalidDataException("Invalid array " + "parseNextStop" + " " + Arrays.toString(record));
        }
        // Four bytes at offset 10 form the key, which becomes a decimal string before the lookup.
        final int key = ByteUtils.readLittleEndianInt(record, 10, 4);
        return getDatabase().getNextStop(Integer.valueOf(key).toString());
    }

    @Override
    protected String readHash(byte[] record) {
        // Treats the whole array as decimal text, so "0042" becomes "42"; non-numeric text throws
        // NumberFormatException.
        return Integer.valueOf(new String(record)).toString();
    }

    @Override
    protected String[] parseFields(byte[] record) throws InvalidDataException {
        if (record.length < 8) {
            throw new InvalidDataException("Invalid array " + "parseIdAndSuffix" + " " + Arrays.toString(record));
        }

        try {
            // Byte 5 is masked to the range 0 to 255, so 0xFF becomes "255" rather than "-1".
            String id = Integer.valueOf(record[5] & 0xff).toString();
            String suffix = Integer.valueOf(ByteUtils.readLittleEndianInt(record, 6, 2)).toString();
            return new String[]{id, suffix};
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array " + "parseIdAndSuffix" + " " + Arrays.toString(record), e);

        }
    }

}
