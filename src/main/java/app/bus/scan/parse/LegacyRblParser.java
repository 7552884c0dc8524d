/*
 * Decodes a binary record whose lookups depend on the operating company: byte 5 selects a company
 * name through the CompanyDatabase for this version. Each lookup then builds a fresh
 * StationDatabase for that company. Two-byte fields are read with ByteUtils.readLittleEndianInt:
 * line id at offset 6, destination id at 8, next stop at 10, fleet number at 12 and vehicle id at
 * 14, with flags in byte 4. The parent receives a null database, so every lookup here goes through
 * createDecoder.
 */
package app.bus.scan.parse;

import android.content.Context;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.parser.bus.TextBusParser;
import app.db.lookup.CompanyDatabase;
import app.db.lookup.StationDatabase;
import app.db.lookup.StopDatabase;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class LegacyRblParser extends TextBusParser {
    private final Context context;
    private final CompanyDatabase decoder;

    LegacyRblParser(Context context, int version, CompanyDatabase decoder) {
        super(null, version);
        this.context = context;
        this.decoder = decoder;
    }

    /**
     * Each call resolves the company name again and opens a new StationDatabase, so one record
     * parse can create several.
     */
    private StopDatabase createDecoder(byte[] webcodeBytes) throws RecordException {
        String companyName = parseProtocolName(webcodeBytes);
        return new StationDatabase(context, companyName);
    }

    private Integer getLegacyRblNumber(byte[] webcodeBytes) throws InvalidDataException {
        // The guard requires 8 bytes, covering the read below at offsets 6 and 7.
        if (webcodeBytes.length < 8) {
            throw new InvalidDataException("Invalid array getLegacyRBLNumber "
                    + Arrays.toString(webcodeBytes));
        }
        // Example: bytes 0x2C and 0x01 at offsets 6 and 7 give 300 when the low byte comes first.
        return ByteUtils.readLittleEndianInt(webcodeBytes, 6, 2);
    }

    @Override
    public String parseDestination(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        // The decoder is built before the id is read, so a failed company lookup surfaces before
        // any length check.
        return createDecoder(webcodeBytes).getFixedDestination(parseDestinationId(webcodeBytes));
    }

    @Override
    public String parseShortLineNumber(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        return createDecoder(webcodeBytes).getShortLine(parseShortLineId(webcodeBytes));
    }

    @Override
    public String parseShortLineId(byte[] webcodeBytes) throws InvalidDataException {
        return getLegacyRblNumber(webcodeBytes).toString();
    }

    @Override
    public boolean isSimulator() {
        return true;
    }

    @Override
    public String parseDestinationId(byte[] webcodeBytes) throws InvalidDataException {
        return readText(webcodeBytes);
    }

    @Override
    protected int readFlags(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag "
                    + Arrays.toString(webcodeBytes));
        }
        return webcodeBytes[4] & 0xff;
    }

    @Override
    public Integer parseVehicleId(byte[] webcodeBytes) {
        // Short records yield null here rather than an exception, as they do for the fleet number
        // below.
        if (webcodeBytes.length < 15) {
            return null;
        }
        return ByteUtils.readLittleEndianInt(webcodeBytes, 14, 2);
    }

    @Override
    public Integer parseFleetNumber(byte[] webcodeBytes) {
        if (webcodeBytes.length < 13) {
            return null;
        }
        return ByteUtils.readLittleEndianInt(webcodeBytes, 12, 2);
    }

    @Override
    public String parseNextStop(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        if (webcodeBytes.length < 18) {
            throw new InvalidDataException("Invalid array parseNextStop "
                    + Arrays.toString(webcodeBytes));
        }
        Integer number = ByteUtils.readLittleEndianInt(webcodeBytes, 10, 2);
        // The two-byte stop number at offset 10 goes to the company's database as decimal text.
        return createDecoder(webcodeBytes).getNextStop(number.toString());
    }

    @Override
    public String parseProtocolName(byte[] webcodeBytes) throws RecordException {
        // The company code is the single byte at offset 5, read without a length check; the
        // resulting name depends on both this code and the parser version.
        return decoder.findCompanyName(ByteUtils.readLittleEndianInt(webcodeBytes, 5, 1), getVersion());
    }

    @Override
    protected String readText(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 9) {
            throw new InvalidDataException("Invalid array getDestinationNumber "
                    + Arrays.toString(webcodeBytes));
        }
        // Shared with parseDestinationId: bytes 0x05 and 0x00 at offsets 8 and 9 give "5" when the
        // low byte comes first.
        return Integer.valueOf(ByteUtils.readLittleEndianInt(webcodeBytes, 8, 2)).toString();
    }
}
