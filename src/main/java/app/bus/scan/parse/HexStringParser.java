/*
 * Builds the record's hash key as lowercase hexadecimal, two characters per byte, and never
 * reports simulator mode.
 */
package app.bus.scan.parse;

import app.parser.bus.HashBusParser;
import app.db.lookup.StopDatabase;

public class HexStringParser extends HashBusParser {
    HexStringParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    @Override
    public boolean isSimulator() {
        return false;
    }

    @Override
    protected String readHash(byte[] webcodeBytes) {
        String hashNumber = "";
        for (byte b : webcodeBytes) {
            // Formatting a Byte prints its unsigned value, so {0x0A, -1} gives "0aff"; an empty
            // array gives an empty string.
            hashNumber = hashNumber.concat(String.format("%02x", b));
        }
        return hashNumber;
    }
}
