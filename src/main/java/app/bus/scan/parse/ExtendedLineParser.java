/*
 * Decodes a digit-text record in which the four characters from offset 5 serve both as the short
 * line id and as the destination text, and the four characters from offset 9 give a next-stop id;
 * byte 4 carries the flags. Line and next-stop ids are resolved through the database passed to the
 * constructor, and isSimulator reports true.
 */
package app.bus.scan.parse;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.parser.bus.TextBusParser;
import app.db.lookup.StopDatabase;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class ExtendedLineParser extends TextBusParser {
    ExtendedLineParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    @Override
    public String parseShortLineNumber(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        try {
            // A NumberFormatException from the id parse is printed and wrapped; exceptions from
            // the database lookup pass through unchanged.
            return getDatabase().getShortLine(parseShortLineId(webcodeBytes));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            throw new InvalidDataException("Invalid array parseShortLineNumber "
                    + Arrays.toString(webcodeBytes), e);
        }
    }

    @Override
    public String parseShortLineId(byte[] webcodeBytes)
            throws InvalidDataException {
        if (webcodeBytes.length < 9) {
            throw new InvalidDataException("Invalid array parseShortLineId "
                    + Arrays.toString(webcodeBytes));
        }
        return Integer.valueOf(ByteUtils.readString(webcodeBytes, 5, 9)).toString();
    }

    @Override
    public boolean isSimulator() {
        return true;
    }

    @Override
    protected int readFlags(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 5) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(webcodeBytes));
        }
        return webcodeBytes[4] & 0xff;
    }

    @Override
    public String parseNextStop(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        if (webcodeBytes.length < 13) {
            throw new InvalidDataException("Invalid array parseNextStop "
                    + Arrays.toString(webcodeBytes));
        }
        String number = ByteUtils.readString(webcodeBytes, 9, 13);
        // Leading zeros are dropped before the lookup, so "0042" is looked up as "42"; a non-digit
        // field throws an unchecked NumberFormatException here.
        return getDatabase().getNextStop(Integer.valueOf(number).toString());
    }

    @Override
    protected String readText(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 9) {
            throw new InvalidDataException("Invalid array getDestinationNumber "
                    + Arrays.toString(webcodeBytes));
        }
        // Reads the same field as parseShortLineId, so the destination text equals the line id.
        return Integer.valueOf(ByteUtils.readString(webcodeBytes, 5, 9)).toString();
    }
}
