/*
 * Builds a Bus from a vendor advertising record by running the LineParser methods, the flag checks
 * and the optional parse hooks on its data bytes, resolving identifiers through the given
 * StopDatabase. Subclasses supply the field layout by implementing readFlags and the LineParser
 * methods, and may override the hooks that return null here. parseBus parses each field on its
 * own, so one failing lookup leaves only that field unset.
 */
package app.parser.bus;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.bus.scan.parse.BusAdvertisementParser;
import app.parser.contract.LineParser;
import app.db.lookup.StopDatabase;
import de.belsanex.busaccess.api.scanner.beans.AdvertisingRecord;
import de.belsanex.busaccess.api.scanner.beans.Bus;
import timber.log.Timber;

import java.util.Arrays;

public abstract class BusParser implements LineParser {

    private final StopDatabase database;
    private final int version;

    /**
     * The constructor is package-private, so only parsers in this package can extend this class.
     * version is copied into each parsed Bus as its protocol version.
     */
    BusParser(StopDatabase database, int version) {
        this.database = database;
        this.version = version;
    }

    protected StopDatabase getDatabase() {
        return database;
    }

    protected int getVersion() {
        return version;
    }

    /**
     * Returns the flag byte as an int. Each of the three is...Available methods calls it again and
     * tests one bit.
     */
    protected abstract int readFlags(byte[] data) throws InvalidDataException;

    /**
     * Only a null data array aborts the whole parse with InvalidDataException. A Throwable from a
     * single field is logged with the raw bytes, and that field stays null or at its default, so a
     * missing database entry still yields a Bus with the other fields filled.
     */
    public Bus parseBus(AdvertisingRecord advertisingRecord) throws InvalidDataException {
        Bus bus = new Bus();
        byte[] data = advertisingRecord.getData();
        if (data == null) {
            throw new InvalidDataException("Invalid array null");
        }
        try {
            bus.setShortLineNumber(parseShortLineNumber(data));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "Short line number not found " + Arrays.toString(data));
            bus.setShortLineNumber(null);
        }
        try {
            bus.setDestination(parseDestination(data));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "Destination not found " + Arrays.toString(data));
            bus.setDestination(null);
        }
        try {
            bus.setNextStop(parseNextStop(data));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "NextStop not found " + Arrays.toString(data));
            bus.setNextStop(null);
        }
        try {
            bus.setStopRequestServiceAvailable(isStopRequestAvailable(data));

        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "StopRequestServiceAvailable not found " + Arrays.toString(data));
        }
        try {
            bus.setBoardingHelpRequestServiceAvailable(isBoardingHelpAvailable(data));

        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "BoardingHelpRequestServiceAvailable not found " + Arrays.toString(data));
        }
        try {
            bus.setDoorSignalRequestServiceAvailable(isDoorSignalAvailable(data));

        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "DoorSignalRequestServiceAvailable not found " + Arrays.toString(data));
        }
        try {
            bus.setProtocolName(parseProtocolName(data));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "ProtocolName not found " + Arrays.toString(data));
        }
        try {
            bus.setDestinationId(parseDestinationId(data));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "DestinationId not found " + Arrays.toString(data));
        }
        try {
            bus.setShortLineId(parseShortLineId(data));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "ShortLineId not found " + Arrays.toString(data));
        }
        bus.setProtocolVersion(getVersion());
        // When the first data byte equals the first byte of NEX_MARKER, the short line number set
        // above is copied into the bus id. It is null if that lookup failed.
        if ((data[0] & 0xff) == BusAdvertisementParser.NEX_MARKER[0]) {
            Timber.tag("API-PARSER").d("Bus is a simulator.");
            bus.setId(bus.getShortLineNumber());
        }
        bus.setNextStopSupported(isSimulator());
        // These two hooks run outside any try block, so a runtime exception from a subclass
        // override ends parseBus.
        bus.setCourse(parseVehicleId(data));
        bus.setHardwareId(parseFleetNumber(data));
        Timber.tag("API-PARSER").d("Parsed bus " + bus.toString());
        return bus;
    }

    /**
     * Tests bit 0x01 of the flag byte. For example, a flag byte of 0x05 gives true here and for
     * the door signal (0x04), but false for boarding help (0x02).
     */
    public boolean isStopRequestAvailable(byte[] data) throws InvalidDataException {
        return (readFlags(data) & 0x01) != 0;
    }

    public boolean isBoardingHelpAvailable(byte[] data) throws InvalidDataException {
        return (readFlags(data) & 0x02) != 0;
    }

    public boolean isDoorSignalAvailable(byte[] data) throws InvalidDataException {
        return (readFlags(data) & 0x04) != 0;
    }


    public String parseNextStop(byte[] data) throws InvalidDataException, RecordException, DecodeException {
        return null;
    }

    public Integer parseVehicleId(byte[] data) {
        return null;
    }

    public Integer parseFleetNumber(byte[] data) {
        return null;
    }

    public String parseProtocolName(byte[] data) throws InvalidDataException, RecordException {
        return database.getProtocol();
    }

}
