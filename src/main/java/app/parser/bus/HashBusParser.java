/*
 * Reads a fixed byte layout: byte 4 holds the service flags, byte 5 the line id, bytes 6 and 7 a
 * big-endian line prefix, and bytes 8 to 17 a destination block. With trailing zero bytes removed,
 * the block is a hash to look up when it is still 10 bytes long, and plain text otherwise.
 * Subclasses decide through readHash how the 10 bytes become a lookup key.
 */
package app.parser.bus;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.db.lookup.StopDatabase;
import app.parser.util.ByteUtils;
import timber.log.Timber;

import java.util.Arrays;

public abstract class HashBusParser extends BusParser {

    protected HashBusParser(StopDatabase database, int version) {
        super(database, version);
    }

    @Override
    public String parseDestination(byte[] data) throws InvalidDataException, RecordException, DecodeException {
        byte[] in = extractPayload(data);
        // A block whose last byte is zero is trimmed below 10 bytes. It is then decoded as text
        // with the platform default charset instead of being looked up.
        if (in.length == 10) {
            Timber.tag("API-PARSER").d(Arrays.toString(in) + " is hash");
            return getDatabase().getFixedDestination(readHash(in));
        } else {
            Timber.tag("API-PARSER").d(new String(in) + " is a string");
            return new String(in);
        }
    }

    @Override
    public String parseShortLineNumber(byte[] data) throws InvalidDataException, RecordException, DecodeException {
        String[] fields = parseFields(data);
        // parseShortLineId reads the same bytes again for the id. The prefix is passed as text,
        // and a database that does not override getShortLineWithPrefix throws DecodeException
        // here.
        return getDatabase().getShortLineWithPrefix(parseShortLineId(data), fields[1]);
    }

    @Override
    public String parseShortLineId(byte[] data) throws InvalidDataException {
        return parseFields(data)[0];
    }

    @Override
    public String parseDestinationId(byte[] data) throws InvalidDataException {
        byte[] in = extractPayload(data);
        if (in.length == 10) {
            return readHash(in);
        } else {
            return null;
        }
    }

    @Override
    protected int readFlags(byte[] data) throws InvalidDataException {
        if (data.length < 5) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(data));
        }
        return data[4] & 0xff;
    }

    protected abstract String readHash(byte[] in);

    protected byte[] extractPayload(byte[] data) throws InvalidDataException {
        if (data.length < 18) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(data));
        }
        byte[] block = Arrays.copyOfRange(data, 8, 18);
        int i = block.length - 1;
        while (i >= 0 && block[i] == 0) {
            --i;
        }
        return Arrays.copyOfRange(block, 0, i + 1);
    }

    /**
     * Returns the line id and the prefix as decimal strings. For example, data[5] = 0xC8 gives
     * "200" because of the 0xff mask.
     */
    protected String[] parseFields(byte[] data) throws InvalidDataException {
        if (data.length < 8) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(data));
        }

        try {
            return new String[]{
                    Integer.valueOf(data[5] & 0xff).toString(),
                    Integer.valueOf(ByteUtils.readBigEndianShort(data, 6)).toString()
            };
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(data));
        }
    }

}
