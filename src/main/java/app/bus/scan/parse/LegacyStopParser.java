/*
 * Parser that ProtocolRegistry creates for protocol version 12, backed by the moBiel LineDatabase.
 * It reads a two-byte number at offset 5 as both the short line id and the destination id. It also
 * reads a direction suffix from byte 7, flags from byte 4, text from offset 8 and a hex key for
 * the next stop. Destination and next-stop lookups go through the database handed to the
 * constructor.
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

public class LegacyStopParser extends TextBusParser {

    LegacyStopParser(StopDatabase db, int version) {
        super(db, version);
    }

    @Override
    public boolean isSimulator() {
        return true;
    }

    @Override
    public String parseDestination(byte[] record) throws InvalidDataException, DecodeException, RecordException {
        // Ten bytes cover the suffix at byte 7 and the id at bytes 5 and 6, since getSuffix checks
        // no length itself.
        if (record.length < 10) {
            throw new InvalidDataException("Invalid array " + "parseDestination" + " " + Arrays.toString(record));
        }

        // Example: byte 7 of 0x41 ('A') gives the key "a", which the lookup pairs with the
        // destination id.
        final String key = getSuffix(record);
        final String destinationId = parseDestinationId(record);
        return getDatabase().getDestinationWithDirection(destinationId, key);
    }

    @Override
    public String parseShortLineId(byte[] record) throws InvalidDataException {
        // Same number as parseDestinationId, so line and destination share one id in this
        // protocol.
        return getLegacyRBLNumber(record).toString();
    }

    @Override
    public String parseDestinationId(byte[] record) throws InvalidDataException {
        return getLegacyRBLNumber(record).toString();
    }

    @Override
    protected int readFlags(byte[] record) throws InvalidDataException {
        if (record.length < 5) {
            throw new InvalidDataException("Invalid array " + "getServiceFlag" + " " + Arrays.toString(record));
        }

        // Masking keeps the flag byte unsigned, e.g. 0xF0 reads as 240 instead of -16.
        return record[4] & 0xFF;
    }

    /**
     * The next station is looked up by the hex string of record bytes 8 to 17.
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

        if (record.length < 10) {
            throw new InvalidDataException("Invalid array " + "getDestinationNumber" + " " + Arrays.toString(record));
        }

        // Offset 8 goes through readBigEndianShort, while the id at offset 5 uses
        // readLittleEndianInt.
        return Integer.valueOf(ByteUtils.readBigEndianShort(record, 8)).toString();
    }

    private String getSuffix(byte[] record) {
        return String.valueOf((char) record[7]).toLowerCase();
    }

    private Integer getLegacyRBLNumber(byte[] record) throws InvalidDataException {

        // The read needs bytes 5 and 6.
        if (record.length < 7) {
            throw new InvalidDataException("Invalid array " + "getLegacyRBLNumber" + " " + Arrays.toString(record));
        }

        return ByteUtils.readLittleEndianInt(record, 5, 2);
    }

    private String getNextStopHash(byte[] b) {
        // The caller's 18-byte check means copyOfRange never pads. The 10 bytes give a
        // 20-character key, each byte as two lowercase hex digits, e.g. 0x0a gives "0a" and -1
        // gives "ff".
        final byte[] sub = Arrays.copyOfRange(b, 8, 18);

        String s = "";
        for (byte aSub : sub) {
            s += String.format("%02x", aSub);
        }
        Timber.tag("API-PARSER").d("getNextStopHash " + s);
        return s;
    }

}
