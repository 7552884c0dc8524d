/*
 * Parser that ProtocolRegistry creates for protocol version 13, backed by the IVB StationDatabase.
 * It takes the short line id from bytes 5 and 6, flags from byte 4, destination text from bytes 7
 * and 8, and a hex-string key for the next-stop lookup. Its other methods come from TextBusParser.
 */
package app.bus.scan.parse;

import timber.log.Timber;
import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;

import app.db.lookup.StopDatabase;

import app.parser.bus.TextBusParser;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class RblStopParser extends TextBusParser {

    RblStopParser(StopDatabase db, int version) {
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
        // Five bytes are required because the flags sit at index 4.
        if (record.length < 5) {
            throw new InvalidDataException("Invalid array " + "getServiceFlag" + " " + Arrays.toString(record));
        }

        return record[4] & 0xFF;
    }

    /**
     * The next station is looked up by the hex string of record bytes 9 to 17.
     */
    @Override
    public String parseNextStop(byte[] record) throws InvalidDataException, RecordException, DecodeException {

        if (record.length < 18) {
            throw new InvalidDataException("Invalid array " + "parseNextStop" + " " + Arrays.toString(record));
        }

        final String stopNumber = getNextStopHash(record);
        return getDatabase().getNextStop(stopNumber);
    }

    @Override
    protected String readText(byte[] record) throws InvalidDataException {

        // Nine bytes cover the two-byte read at offset 7; the result is a decimal string, not the
        // raw bytes.
        if (record.length < 9) {
            throw new InvalidDataException("Invalid array " + "getDestinationNumber" + " " + Arrays.toString(record));
        }

        return Integer.valueOf(ByteUtils.readLittleEndianInt(record, 7, 2)).toString();
    }

    private Integer getLegacyRBLNumber(byte[] record) throws InvalidDataException {

        // The read needs bytes 5 and 6, so at least seven bytes are needed.
        if (record.length < 7) {
            throw new InvalidDataException("Invalid array " + "getLegacyRBLNumber" + " " + Arrays.toString(record));
        }

        return ByteUtils.readLittleEndianInt(record, 5, 2);
    }

    private String getNextStopHash(byte[] b) {
        // Nine bytes become an 18-character lowercase hex key, two digits per byte, e.g. 0x05
        // gives "05". The caller's length check prevents zero padding.
        final byte[] sub = Arrays.copyOfRange(b, 9, 18);

        String s = "";
        for (byte aSub : sub) {
            s += String.format("%02x", aSub);
        }
        Timber.tag("API-PARSER").d("getNextStopHash " + s);
        return s;
    }

}
