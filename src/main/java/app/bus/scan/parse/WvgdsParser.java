/*
 * Decodes a binary record through ByteUtils.readBigEndianShort: byte 5 is a signed flag, the value
 * at offset 6 is a display code turned into short line text, and the value at offset 8 is the
 * destination id. Bytes 10 to 17 form a hex key for next stops. A destination lookup passes id,
 * decoded line text, flag and version to the database in one call. Next stops are resolved only
 * for version 17, the one case in which isSimulator reports true. parseProtocolName requires the
 * database given at construction to be a CompanyDatabase.
 */
package app.bus.scan.parse;

import timber.log.Timber;
import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.parser.bus.TextBusParser;
import app.db.lookup.CompanyDatabase;
import app.db.lookup.StopDatabase;
import app.parser.util.ByteUtils;

import java.util.Arrays;

public class WvgdsParser extends TextBusParser {
    WvgdsParser(StopDatabase lineDecoder, int version) {
        super(lineDecoder, version);
    }

    // Maps the four-digit code at offset 6 to its short display text.
    private String decodeDestinationText(byte[] byteArray) throws InvalidDataException {
        // A null array returns null; a non-null array shorter than 8 bytes throws.
        String destinationText = null;

        if (byteArray != null) {
            if (byteArray.length < 8) {
                throw new InvalidDataException("Invalid array decodeWVGDS010String "
                        + Arrays.toString(byteArray));
            }
            // Zero-padding to four digits lets the prefix rules apply to small values: 17 becomes
            // "0017".
            String code = String.format("%04d", ByteUtils.readBigEndianShort(byteArray, 6));

            // The first match wins, so the three-digit 29x prefixes are tested before the
            // four-digit rules below.
            if (code.startsWith("23")) {
                destinationText = "D";
            } else if (code.startsWith("24")) {
                destinationText = "R";
            } else if (code.startsWith("25")) {
                destinationText = "C";
            } else if (code.startsWith("26")) {
                destinationText = "T";
            } else if (code.startsWith("27")) {
                destinationText = "N";
            } else if (code.startsWith("28")) {
                destinationText = "I";
            } else if (code.startsWith("290")) {
                destinationText = "Schulkinder Symbol";
            } else if (code.startsWith("291")) {
                destinationText = "E";
            } else if (code.startsWith("292")) {
                destinationText = "S";
            } else if (code.startsWith("298")) {
                destinationText = "F";
            } else if (code.length() == 4) {
                // Example: 4312 gives prefix "43", suffix "12" and the text "D12".
                String prefix = code.substring(0, 2);
                String suffix = code.substring(2, 4);

                if (prefix.equals("41")) {
                    destinationText = "E" + suffix;
                } else if (prefix.equals("42")) {
                    destinationText = "S" + suffix;
                } else if (prefix.equals("43")) {
                    destinationText = "D" + suffix;
                } else if (prefix.equals("44")) {
                    destinationText = "R" + suffix;
                } else if (prefix.equals("45")) {
                    destinationText = "C" + suffix;
                } else if (prefix.equals("46")) {
                    destinationText = "T" + suffix;
                } else if (prefix.equals("47")) {
                    destinationText = "N" + suffix;
                } else if (prefix.equals("48")) {
                    destinationText = "F" + suffix;
                } else if (prefix.equals("49")) {
                    destinationText = suffix;
                } else {

                    // Unlike the 4x codes, the 6x codes keep one trailing digit, so 6345 yields
                    // "D5".
                    suffix = code.substring(3);

                    if (prefix.equals("61")) {
                        destinationText = "E" + suffix;
                    } else if (prefix.equals("62")) {
                        destinationText = "S" + suffix;
                    } else if (prefix.equals("63")) {
                        destinationText = "D" + suffix;
                    } else if (prefix.equals("64")) {
                        destinationText = "R" + suffix;
                    } else if (prefix.equals("65")) {
                        destinationText = "C" + suffix;
                    } else if (prefix.equals("66")) {
                        destinationText = "T" + suffix;
                    } else if (prefix.equals("67")) {
                        destinationText = "N" + suffix;
                    } else if (prefix.equals("68")) {
                        destinationText = "F" + suffix;
                    } else if (prefix.equals("69")) {
                        destinationText = suffix;
                    }
                }
            }

            // Fallbacks: "0017" matches no rule above and becomes "017", while "2933" passes every
            // 29x prefix test and becomes "Dienstfahrt".
            if (destinationText == null) {
                if (code.startsWith("0")) {
                    destinationText = code.substring(1, 4);
                } else if (code.equals("2933")) {
                    destinationText = "Dienstfahrt";
                }
            }
        }

        return destinationText;
    }

    private String extractDestinationHex(byte[] webcodeBytes) {
        // Copies bytes 10 through 17; parseNextStop checks for 18 bytes first, so copyOfRange adds
        // no zero padding on that path.
        byte[] destinationNumberBuffer = Arrays.copyOfRange(webcodeBytes, 10, 18);
        String destinationNumber = "";
        for (byte b : destinationNumberBuffer) {
            // Each byte becomes two lowercase hex characters, giving a 16-character key; negative
            // bytes print as unsigned, so -1 gives "ff".
            destinationNumber = destinationNumber.concat(String.format("%02x", b));
        }
        Timber.tag("API-PARSER").d("destinationNumber " + destinationNumber);
        return destinationNumber;
    }

    private int getDestinationFlag(byte[] webcodeBytes) {
        // The byte is not masked, so values from 0x80 upward come back negative; records shorter
        // than 6 bytes throw ArrayIndexOutOfBoundsException.
        return webcodeBytes[5];
    }

    @Override
    public String parseDestination(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        try {
            // Arguments are evaluated left to right, so the destination id's length check runs
            // first; the Throwable catch also wraps unchecked index errors, so callers see only
            // InvalidDataException.
            return getDatabase().getDestinationWithLine(parseDestinationId(webcodeBytes),
                    parseShortLineNumber(webcodeBytes), getDestinationFlag(webcodeBytes),
                    getVersion());
        } catch (Throwable e) {
            throw new InvalidDataException("Invalid array parseDestination "
                    + Arrays.toString(webcodeBytes), e);
        }
    }

    @Override
    public String parseShortLineNumber(byte[] webcodeBytes)
            throws InvalidDataException, RecordException {
        // Returns null when the code matches no rule.
        return decodeDestinationText(webcodeBytes);
    }

    @Override
    public String parseShortLineId(byte[] webcodeBytes) throws InvalidDataException {
        return null;
    }

    @Override
    public boolean isSimulator() {
        // Only version 17 counts as a simulator, and only that version enables next-stop lookups.
        return getVersion() == 17;
    }

    @Override
    public String parseDestinationId(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 10) {
            throw new InvalidDataException("Invalid array parseDestinationId "
                    + Arrays.toString(webcodeBytes));
        }
        // Same field as readText: 0x01 and 0x2C at offsets 8 and 9 yield "300" when read high byte
        // first.
        return Integer.valueOf(ByteUtils.readBigEndianShort(webcodeBytes, 8)).toString();
    }

    @Override
    protected int readFlags(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag "
                    + Arrays.toString(webcodeBytes));
        }
        // Masked to the unsigned range 0 to 255.
        return webcodeBytes[4] & 0xff;
    }

    @Override
    public String parseNextStop(byte[] webcodeBytes)
            throws InvalidDataException, RecordException, DecodeException {
        // For any other version this returns null without reading the record.
        if (isSimulator()) {
            if (webcodeBytes.length < 18) {
                throw new InvalidDataException("Invalid array parseNextStop "
                        + Arrays.toString(webcodeBytes));
            }
            return getDatabase().getNextStopWithFlag(extractDestinationHex(webcodeBytes),
                    getDestinationFlag(webcodeBytes), getVersion());
        }
        return null;
    }

    @Override
    public String parseProtocolName(byte[] webcodeBytes)
            throws InvalidDataException, RecordException {
        // The flag byte doubles as the company code here, and the cast throws ClassCastException
        // unless the database is a CompanyDatabase.
        return ((CompanyDatabase) getDatabase()).findCompanyName(
                getDestinationFlag(webcodeBytes), getVersion());
    }

    @Override
    protected String readText(byte[] webcodeBytes) throws InvalidDataException {
        if (webcodeBytes.length < 10) {
            throw new InvalidDataException("Invalid array getDestinationNumber "
                    + Arrays.toString(webcodeBytes));
        }
        return Integer.valueOf(ByteUtils.readBigEndianShort(webcodeBytes, 8)).toString();
    }
}
