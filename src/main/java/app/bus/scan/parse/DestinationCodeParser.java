/*
 * Decodes a digit-text record: byte 4 carries the flags, the four characters from offset 5 form a
 * display code turned into short line text, and the three characters from offset 9 give a
 * destination id resolved to a fixed destination through the database passed in. No line id
 * exists, so parseShortLineId yields null. readHash reads the entire record as one decimal number.
 */
package app.bus.scan.parse;

import app.bus.scan.error.InvalidDataException;
import app.parser.bus.HashBusParser;
import app.db.lookup.StopDatabase;

import java.util.Arrays;

public class DestinationCodeParser extends HashBusParser {
    DestinationCodeParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    // Maps a four-digit code to its short display text.
    private String decodeDestinationCode(byte[] byteArray) {
        // Stays null for a null array and for any code that no rule matches.
        String destinationCode = null;

        if (byteArray != null) {
            String ci = new String(byteArray);

            // Tests run top to bottom and the first match wins, so the three-digit "290", "291",
            // "292" and "298" prefixes are checked before the generic four-digit rules; "2933"
            // matches none of them and reaches the fallback below.
            if (ci.startsWith("23")) {
                destinationCode = "D";
            } else if (ci.startsWith("24")) {
                destinationCode = "R";
            } else if (ci.startsWith("25")) {
                destinationCode = "C";
            } else if (ci.startsWith("26")) {
                destinationCode = "T";
            } else if (ci.startsWith("27")) {
                destinationCode = "N";
            } else if (ci.startsWith("28")) {
                destinationCode = "I";
            } else if (ci.startsWith("290")) {
                destinationCode = "Schulkinder Symbol";
            } else if (ci.startsWith("291")) {
                destinationCode = "E";
            } else if (ci.startsWith("292")) {
                destinationCode = "S";
            } else if (ci.startsWith("298")) {
                destinationCode = "F";
            } else if (ci.length() == 4) {
                // Example: "4312" gives prefix "43" and suffix "12", so the result is "D12".
                String prefix = ci.substring(0, 2);
                String suffix = ci.substring(2, 4);

                if (prefix.equals("41")) {
                    destinationCode = "E" + suffix;
                } else if (prefix.equals("42")) {
                    destinationCode = "S" + suffix;
                } else if (prefix.equals("43")) {
                    destinationCode = "D" + suffix;
                } else if (prefix.equals("44")) {
                    destinationCode = "R" + suffix;
                } else if (prefix.equals("45")) {
                    destinationCode = "C" + suffix;
                } else if (prefix.equals("46")) {
                    destinationCode = "T" + suffix;
                } else if (prefix.equals("47")) {
                    destinationCode = "N" + suffix;
                } else if (prefix.equals("48")) {
                    destinationCode = "F" + suffix;
                } else if (prefix.equals("49")) {
                    destinationCode = suffix;
                }

                // The 6x codes keep only the last digit, so "6345" yields "D5". This chain is not
                // an else of the 4x chain, but the prefixes differ, so at most one chain assigns a
                // value.
                suffix = ci.substring(3);

                if (prefix.equals("61")) {
                    destinationCode = "E" + suffix;
                } else if (prefix.equals("62")) {
                    destinationCode = "S" + suffix;
                } else if (prefix.equals("63")) {
                    destinationCode = "D" + suffix;
                } else if (prefix.equals("64")) {
                    destinationCode = "R" + suffix;
                } else if (prefix.equals("65")) {
                    destinationCode = "C" + suffix;
                } else if (prefix.equals("66")) {
                    destinationCode = "T" + suffix;
                } else if (prefix.equals("67")) {
                    destinationCode = "N" + suffix;
                } else if (prefix.equals("68")) {
                    destinationCode = "F" + suffix;
                } else if (prefix.equals("69")) {
                    destinationCode = suffix;
                }
            }

            // Fallbacks run only when nothing matched: "0123" has prefix "01", matches no rule and
            // becomes "123".
            if (destinationCode == null) {
                if (ci.startsWith("0")) {
                    destinationCode = ci.substring(1, 4);
                } else if (ci.equals("2933")) {
                    destinationCode = "Dienstfahrt";
                }
            }
        }

        return destinationCode;
    }

    @Override
    public String parseDestination(byte[] webcodeBytes) throws InvalidDataException {
        try {
            // Catching Throwable turns any failure of the id parse or of the lookup, unchecked
            // ones included, into InvalidDataException.
            return getDatabase().getFixedDestination(parseDestinationId(webcodeBytes));
        } catch (Throwable e) {
            throw new InvalidDataException("Invalid array parseDestination "
                    + Arrays.toString(webcodeBytes), e);
        }
    }

    @Override
    public String parseShortLineNumber(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 10) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(webcodeBytes));
        }
        // Copies exactly four bytes, so the decoder always receives a four-byte code.
        byte[] destinationShortCodeBuffer = Arrays.copyOfRange(webcodeBytes, 5, 9);
        return decodeDestinationCode(destinationShortCodeBuffer);
    }

    @Override
    public String parseShortLineId(byte[] webcodeBytes) throws InvalidDataException {
        return null;
    }

    @Override
    public boolean isSimulator() {
        return false;
    }

    @Override
    public String parseDestinationId(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 13) {
            throw new InvalidDataException("Invalid array parseDestinationId "
                    + Arrays.toString(webcodeBytes));
        }
        byte[] destinationIdBytes = Arrays.copyOfRange(webcodeBytes, 9, 12);
        // Three digit characters become a decimal id with leading zeros dropped, e.g. "042"
        // becomes "42"; non-digits throw NumberFormatException.
        return Integer.valueOf(new String(destinationIdBytes)).toString();
    }

    @Override
    protected int readFlags(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag "
                    + Arrays.toString(webcodeBytes));
        }
        // Masking yields the unsigned byte value, 0 to 255.
        return webcodeBytes[4] & 0xff;
    }

    @Override
    protected String readHash(byte[] webcodeBytes) {
        // Parses the whole array as one decimal number; text that is not a valid int, including
        // values beyond int range, throws NumberFormatException.
        return Integer.valueOf(new String(webcodeBytes)).toString();
    }
}
