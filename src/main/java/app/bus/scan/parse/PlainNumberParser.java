/*
 * Reads the whole record as one decimal number and uses its text, without leading zeros, as the
 * hash key; simulator mode is always off.
 */
package app.bus.scan.parse;

import app.parser.bus.HashBusParser;
import app.db.lookup.StopDatabase;

public class PlainNumberParser extends HashBusParser {
    PlainNumberParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    @Override
    public boolean isSimulator() {
        return false;
    }

    @Override
    protected String readHash(byte[] webcodeBytes) {
        return Integer.valueOf(new String(webcodeBytes)).toString();
    }
}
