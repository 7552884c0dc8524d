/*
 * Builds the record's hash key by reading the entire record as decimal digit text, so "0042"
 * becomes "42"; it never reports simulator mode.
 */
package app.bus.scan.parse;

import app.parser.bus.HashBusParser;
import app.db.lookup.StopDatabase;

public class NumericDestinationParser extends HashBusParser {
    NumericDestinationParser(StopDatabase lineDecoder, int version) {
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
