/*
 * Decodes a binary record with big-endian 16-bit fields: the low four bits of byte 1 are the
 * flags, bytes 2 and 3 the short line id, and bytes 4 and 5 the destination id. Line ids are
 * turned into short line text through the database given at construction.
 */
package app.bus.scan.parse;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.parser.bus.TextBusParser;
import app.db.lookup.StopDatabase;

import java.util.Arrays;

public class ShortLineParser extends TextBusParser {

    ShortLineParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    @Override
    public String parseShortLineNumber(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        try {
            return getDatabase().getShortLine(parseShortLineId(webcodeBytes));
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array parseShortLineNumber "
                    + Arrays.toString(webcodeBytes), e);
        }
    }

    @Override
    public String parseShortLineId(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 4) {
            throw new InvalidDataException("Invalid array parseShortLineId "
                    + Arrays.toString(webcodeBytes));
        }
        // Masking each byte keeps sign extension out: 0x01 and 0x2C give 256 + 44 = 300.
        return Integer.valueOf(((webcodeBytes[2] << 8) & 0xff00)
                + (webcodeBytes[3] & 0xff)).toString();
    }

    @Override
    public boolean isSimulator() {
        return false;
    }

    @Override
    protected int readFlags(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 2) {
            throw new InvalidDataException("Invalid array getServiceFlag "
                    + Arrays.toString(webcodeBytes));
        }
        // Only the low nibble survives, so the flags range from 0 to 15; byte 0x3A gives 10.
        return (webcodeBytes[1] & 0x0f) >> 0 & 0xff;
    }

    @Override
    protected String readText(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 6) {
            throw new InvalidDataException("Invalid array getDestinationNumber "
                    + Arrays.toString(webcodeBytes));
        }
        // Same big-endian rule as the line id, e.g. 0x00 and 0xFF give 255.
        return Integer.valueOf(((webcodeBytes[4] << 8) & 0xff00)
                + (webcodeBytes[5] & 0xff)).toString();
    }
}
