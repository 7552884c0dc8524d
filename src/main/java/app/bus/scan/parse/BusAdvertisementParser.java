/*
 * Decodes a raw BLE advertising record into a Bus. AdvertisingParser extracts the advertising
 * data, and parseVersion reads the protocol version from its first bytes. The BusParser for that
 * version is taken from a per-version cache, or built by ProtocolRegistry and then cached. The
 * chosen parser does the actual field decoding.
 */
package app.bus.scan.parse;

import timber.log.Timber;
import android.content.Context;
import android.util.SparseArray;

import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.MissingFieldException;
import app.bus.scan.error.UnsupportedException;

import app.parser.bus.BusParser;
import app.parser.util.ByteUtils;

import de.belsanex.busaccess.api.scanner.beans.AdvertisingRecord;
import de.belsanex.busaccess.api.scanner.beans.Bus;

import java.util.Arrays;

/**
 * Parser of bluetooth advertising record to retrieve data from bus.
 */
public class BusAdvertisementParser {

    /**
     * Either marker's first byte may open versioned data; in both cases the second byte must match
     * VERSION_MARKER[1].
     */
    public static final int[] NEX_MARKER = {0x79, 0x7d};
    private static final int[] VERSION_MARKER = {0x78, 0x7d};

    /**
     * Holds one parser per version. A version whose creation throws is never stored, so it is
     * retried on the next record.
     */
    private final SparseArray<BusParser> protocolCache = new SparseArray<>();
    private final ProtocolRegistry protocolFactory;

    public BusAdvertisementParser(Context context) {
        protocolFactory = new ProtocolRegistry(context);
    }

    private int parseVersion(byte[] record) throws InvalidDataException {
        Timber.tag("API-PARSER").d("record:%s nex:%d", Arrays.toString(record), NEX_MARKER[0]);

        if (record.length < 2) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(record));
        }
        final int a = record[0] & 0xff;
        final int b = record[1] & 0xff;

        Timber.tag("API-PARSER").v("record:%s a:%d b:%d nex:%d", Arrays.toString(record), a, b, NEX_MARKER[0]);

        // Example: data starting 0x79 0x7d or 0x78 0x7d carries an explicit version from offset 2,
        // while data starting 0x79 0x7c falls back to version 2.
        int version = 2;
        if ((a == VERSION_MARKER[0] || a == NEX_MARKER[0]) && b == VERSION_MARKER[1]) {
            version = ByteUtils.readBigEndianShort(record, 2);
        }

        Timber.tag("API-PARSER").i("Bus protocol version: " + version);
        return version;
    }

    /**
     * Returns the bus parsed from a bluetooth advertising record.
     * @param rawAdvertisingRecord bluetooth advertising record
     */
    public Bus parse(byte[] rawAdvertisingRecord) throws MissingFieldException, InvalidDataException, UnsupportedException {
        final AdvertisingRecord busAdvertisingRecord = new AdvertisingParser().parse(rawAdvertisingRecord);
        if (busAdvertisingRecord == null) {
            throw new InvalidDataException("busAdvertisingRecord is null");
        }
        int version = parseVersion(busAdvertisingRecord.getData());

        BusParser busParser = protocolCache.get(version);
        if (busParser == null) {
            busParser = protocolFactory.createParser(version);
            protocolCache.put(version, busParser);
        }
        return busParser.parseBus(busAdvertisingRecord);
    }

}
