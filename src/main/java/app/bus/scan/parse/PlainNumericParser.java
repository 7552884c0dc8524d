/*
 * Parser that ProtocolRegistry creates for protocol version 11, using the EVAG StationDatabase2 it
 * shares with version 5. It reports itself as not a simulator and decodes the destination id, the
 * hash text and the id and suffix fields. Destination and next-stop lookups are left to
 * HashBusParser.
 */
package app.bus.scan.parse;

import app.bus.scan.error.InvalidDataException;

import app.db.lookup.StopDatabase;

import app.parser.bus.HashBusParser;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class PlainNumericParser extends HashBusParser {

    PlainNumericParser(StopDatabase db, int version) {
        super(db, version);
    }

    @Override
    public boolean isSimulator() {
        return false;
    }

    @Override
    public String parseDestinationId(byte[] record) throws InvalidDataException {
        if (record.length < 10) {
            throw new InvalidDataException("Invalid array " + "parseDestinationId" + " " + Arrays.toString(record));
        }
        // Bytes 8 and 9, read with readLittleEndianInt, give the destination id as a decimal
        // string.
        return Integer.valueOf(ByteUtils.readLittleEndianInt(record, 8, 2)).toString();
    }

    @Override
    protected String readHash(byte[] record) {
        return Integer.valueOf(new String(record)).toString();
    }

    @Override
    protected String[] parseFields(byte[] record) throws InvalidDataException {
        if (record.length < 8) {
            throw new InvalidDataException("Invalid array " + "parseIdAndSuffix" + " " + Arrays.toString(record));
        }

        try {
            String id = Integer.valueOf(record[5] & 0xff).toString();
            // Returns the id first and the suffix second; the suffix comes from bytes 6 and 7.
            String suffix = Integer.valueOf(ByteUtils.readLittleEndianInt(record, 6, 2)).toString();
            return new String[]{id, suffix};
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array " + "parseIdAndSuffix" + " " + Arrays.toString(record), e);

        }
    }

}
