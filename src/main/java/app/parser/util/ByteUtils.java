/*
 * Static helpers that copy a range out of a byte array and read an integer or a string from it.
 */
package app.parser.util;

import java.util.Arrays;

public class ByteUtils {

  /**
   * Adds each byte, masked to 0..255 and shifted 8 bits further per position. For example, bytes
   * 0x34, 0x12 give 0x1234 (4660).
   */
  public static int readLittleEndianInt(byte[] b, int startIndex, int length) {
    byte[] applicationIdBytes = Arrays.copyOfRange(b, startIndex, startIndex + length);
    int applicationId = 0;
    int i = 0;
    for (byte applicationIdByte : applicationIdBytes) {
      applicationId += (applicationIdByte & 0xFF) << i * 8;
      ++i;
    }
    return applicationId;
  }

  /**
   * endIndex is exclusive, and each byte becomes one char.
   */
  public static String readString(byte[] b, int startIndex, int endIndex) {
    byte[] shortLineNumberBytes = Arrays.copyOfRange(b, startIndex, endIndex);
    String shortLineNumber = "";
    for (byte shortLineNumberByte : shortLineNumberBytes) {
      shortLineNumber += (char) shortLineNumberByte;
    }
    return shortLineNumber;
  }

  /**
   * Reads two bytes, high byte first, as an unsigned value 0..65535. For example, 0x01, 0x02 give
   * 258.
   */
  public static int readBigEndianShort(byte[] bytes, int offset) {
    return ((((bytes[offset] & 0xFF) << 8) & 0xFF00) + (bytes[offset + 1] & 0xFF));
  }
}
