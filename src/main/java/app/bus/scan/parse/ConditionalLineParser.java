/*
 * Decodes a digit-text record: byte 4 holds the flags, the digits from offset 5 give a line
 * number, the digits from offset 8 a line id and the digits from offset 10 the destination text.
 * When the line id is zero the line number is returned directly; otherwise the line number becomes
 * the key for a short-line lookup in the database given at construction. Integer.valueOf drops
 * leading zeros from every parsed field.
 */
package app.bus.scan.parse;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.parser.bus.TextBusParser;
import app.db.lookup.StopDatabase;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class ConditionalLineParser extends TextBusParser {
    ConditionalLineParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    @Override
    public String parseShortLineNumber(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        if (webcodeBytes.length < 10) {
            throw new InvalidDataException("Invalid array parseShortLineNumber "
                    + Arrays.toString(webcodeBytes));
        }
        try {
            Integer lineNumber = Integer.valueOf(ByteUtils.readString(webcodeBytes, 5, 8));
            Integer lineId = Integer.valueOf(ByteUtils.readString(webcodeBytes, 8, 10));
            // Example: line digits "012" with id "00" return "12" without touching the database;
            // with id "05" the database is asked for "12", because parseShortLineId hands back the
            // line number, not the id.
            return lineId == 0 ? lineNumber.toString() : getDatabase().getShortLine(parseShortLineId(webcodeBytes));
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array parseShortLineNumber"
                    + Arrays.toString(webcodeBytes), e);
        }
    }

    @Override
    public String parseShortLineId(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 10) {
            throw new InvalidDataException("Invalid array "
                    + Arrays.toString(webcodeBytes));
        }
        Integer lineNumber = Integer.valueOf(ByteUtils.readString(webcodeBytes, 5, 8));
        Integer lineId = Integer.valueOf(ByteUtils.readString(webcodeBytes, 8, 10));
        // Returns null for a zero id, the case in which parseShortLineNumber needs no lookup; a
        // non-digit field throws NumberFormatException here, and only parseShortLineNumber wraps
        // it.
        return lineId == 0 ? null : lineNumber.toString();
    }

    @Override
    public boolean isSimulator() {
        return false;
    }

    @Override
    protected int readFlags(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag "
                    + Arrays.toString(webcodeBytes));
        }
        // Masking yields the unsigned byte value, 0 to 255.
        return webcodeBytes[4] & 0xff;
    }

    @Override
    protected String readText(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 13) {
            throw new InvalidDataException("Invalid array getDestinationNumber "
                    + Arrays.toString(webcodeBytes));
        }
        return Integer.valueOf(ByteUtils.readString(webcodeBytes, 10, 13)).toString();
    }
}
