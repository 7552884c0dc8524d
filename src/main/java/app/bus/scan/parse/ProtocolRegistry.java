/*
 * Maps a protocol version to a new BusParser and supplies each parser with its lookup database by
 * protocol name. Databases are created on first request and kept in protocolsByName. Versions
 * naming the same protocol therefore share one instance; for example, 3 and 10 both use BRS.
 * BusAdvertisementParser caches the parsers, so createParser normally runs once per version for
 * each such parser.
 */
package app.bus.scan.parse;

import android.content.Context;

import app.bus.scan.error.UnsupportedException;

import app.db.lookup.CompanyDatabase;
import app.db.lookup.LineDatabase;
import app.db.lookup.StationDatabase;
import app.db.lookup.StationDatabase2;
import app.db.lookup.StopDatabase;

import app.parser.bus.BusParser;

import java.util.HashMap;

/**
 * Creates the parser for a protocol version and caches the lookup database of each protocol.
 */
public class ProtocolRegistry {

    private Context context;
    /**
     * Only databases that were built are stored; an unknown name throws and leaves the map
     * unchanged.
     */
    private HashMap<String, StopDatabase> protocolsByName = new HashMap<>();

    public ProtocolRegistry(Context context) {
        this.context = context;
    }

    /**
     * Versions 8, 16 and 17 all use the COMPANY database. Version 16 casts it to CompanyDatabase,
     * which getProtocol always builds for that name. Any other number, such as 1 or 15, reaches
     * the UnsupportedException below.
     */
    BusParser createParser(int version) throws UnsupportedException {
        switch (version) {
            case 2:
                return new ShortLineParser(getProtocol("RLG"), version);

            case 3:
                return new PlainNumberParser(getProtocol("BRS"), version);
            case 10:
                return new NumericStopParser(getProtocol("BRS"), version);

            case 4:
                return new DestinationCodeParser(getProtocol("VKU"), version);

            case 5:
                return new NumericDestinationParser(getProtocol("EVAG"), version);
            case 11:
                return new PlainNumericParser(getProtocol("EVAG"), version);

            case 6:
                return new HexStringParser(getProtocol("VESTISCHE"), version);

            case 7:
                return new ExtendedLineParser(getProtocol("OS"), version);

            case 8:
            case 17:
                return new WvgdsParser(getProtocol("COMPANY"), version);

            case 9:
                return new ConditionalLineParser(getProtocol("MVG"), version);

            case 12:
                return new LegacyStopParser(getProtocol("moBiel"), version);

            case 13:
                return new RblStopParser(getProtocol("IVB"), version);

            case 14:
                return new ShortStopParser(getProtocol("VAGFr"), version);

            case 16:
                return new LegacyRblParser(context, version, (CompanyDatabase) getProtocol("COMPANY"));
        }
        throw new UnsupportedException(String.format("Version %d not exist.", version));
    }

    public StopDatabase getProtocol(String name) throws UnsupportedException {

        if (protocolsByName.containsKey(name)) {
            return protocolsByName.get(name);
        }

        StopDatabase result = null;

        switch (name) {
            case "EVAG":
            case "VESTISCHE":
            case "BRS":
                // EVAG, VESTISCHE and BRS use StationDatabase2; the cases below pick
                // StationDatabase, LineDatabase or CompanyDatabase by name.
                result = new StationDatabase2(context, name);
                break;
            case "BVG":
            case "IVB":
            case "MVG":
            case "RLG":
            case "VKU":
            case "VAGFr":
            case "OS":
                result = new StationDatabase(context, name);
                break;
            case "moBiel":
                result = new LineDatabase(context, name);
                break;
            case "COMPANY":
                // The company database receives this registry along with the context.
                result = new CompanyDatabase(context, "COMPANY", this);
                break;
            default:
                break;
        }

        // A name outside the switch, such as "XYZ", leaves result null and ends here.
        if (result == null) {
            throw new UnsupportedException(String.format("Protocol %s not exist.", name));
        }

        protocolsByName.put(name, result);
        return result;
    }
}
