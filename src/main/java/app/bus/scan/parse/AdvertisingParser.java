package app.bus.scan.parse;

import app.bus.scan.error.MissingFieldException;
import de.belsanex.busaccess.api.scanner.beans.AdvertisingRecord;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a raw scan record into type-prefixed advertising records and picks the vendor record, but
 * only when a matching 16-bit UUID record is also present.
 */
class AdvertisingParser {

    private AdvertisingRecord selectUuidRecord(List<AdvertisingRecord> advertisingRecords) {
        boolean hasUuid = false;
        // check if there is a uuid data set in the advertising records
        for (AdvertisingRecord advertisingRecord : advertisingRecords) {
            Timber.tag("API-PARSER").d("advertisingRecord.getType():%d advertisingRecord.getData().length:%d", advertisingRecord.getType(), advertisingRecord.getData().length);
            // Only records of type 5 with 4 data bytes or type 3 with 2 data bytes are checked;
            // any other record is skipped.
            if ((advertisingRecord.getType() == 5 && advertisingRecord.getData().length == 4) || (advertisingRecord.getType() == 3 && advertisingRecord.getData().length == 2)) {
                // The first two data bytes form an unsigned value with the first byte high, so
                // bytes 0x1F and 0x1F give 7967. The masks stop sign extension of negative bytes.
                int uuid = ((advertisingRecord.getData()[0] << 8) & 0xff00) + (advertisingRecord.getData()[1] & 0xff);
                int our = 7967;
                Timber.tag("API-PARSER").d("uuid:%d our:%d", uuid, our);
                hasUuid = (uuid == our);
                // Stops at the first match. Otherwise a later non-matching UUID record would reset
                // hasUuid to false.
                if (hasUuid)
                    break;
            }
        }
        if (hasUuid) {
            // if there is a uuid data set, return the vendor advertisement
            for (AdvertisingRecord advertisingRecord : advertisingRecords) {
                // The byte cast makes this compare against -1, because getType() is compared as a
                // signed value. The first type 0xff record found is returned, and any later ones
                // are ignored.
                if (advertisingRecord.getType() == (byte) 0xff) {
                    return advertisingRecord;
                }
            }
        } else {
            Timber.tag("API-PARSER").d("AdvertisingRecords has no UUID " + advertisingRecords);
        }
        // Null means either no matching UUID record or no type 0xff record. Callers cannot tell
        // the two cases apart.
        return null;
    }

    /**
     * Split the scan record into the advertising records according to the specification
     *
     * @param scanRecord scan record to split into advertising records
     * @return advertising records found in scan record
     */
    private List<AdvertisingRecord> splitRecords(byte[] scanRecord) throws MissingFieldException {
        Timber.tag("API-PARSER").d("Scan record: " + Arrays.toString(scanRecord));
        List<AdvertisingRecord> records = new ArrayList<>();
        // A null scan record gives an empty list, which selectUuidRecord turns into a null result.
        if (scanRecord == null) {
            return records;
        }
        int position = 0;
        int fullRecordLength = scanRecord.length;
        while (position < scanRecord.length) {
            // The length byte is signed, so a value of 0x80 or above is negative.
            int recordLength = scanRecord[position];
            // The record must end inside the array. For example, length 3 at position 5 needs
            // indices up to 8, so the array must be longer than 8. Using >= also rejects a record
            // that ends exactly on the last byte.
            if (position + recordLength >= fullRecordLength) {
                throw new MissingFieldException(String.format("Invalid data %s", Arrays.toString(scanRecord)));
            }
            // a zero length ends the records, only zero padding may follow
            if (recordLength == 0) {
                byte[] empty = Arrays.copyOfRange(scanRecord, position + 1, scanRecord.length);
                if (isEmpty(empty)) {
                    break;
                } else {
                    throw new MissingFieldException(String.format("Invalid data %s", Arrays.toString(scanRecord)));
                }
            }

            // The type byte directly follows the length byte.
            position++;
            byte type = scanRecord[position];
            if (type == 0) {
                throw new MissingFieldException(String.format("Invalid data %s", Arrays.toString(scanRecord)));
            }
            // the record length includes the type byte
            byte[] data = Arrays.copyOfRange(scanRecord, position + 1, position + recordLength);
            records.add(new AdvertisingRecord(type, data));
            // Together with the increment above, this moves the position past the length byte and
            // recordLength more bytes, landing on the next length byte.
            position += recordLength;
        }
        Timber.tag("API-PARSER").d("Split to AdvertisingRecords " + records);
        return records;
    }

    /**
     * Checks whether every byte is zero.
     */
    private static boolean isEmpty(byte[] bytes) {
        // An empty array counts as all zero, so a zero length on the last byte also ends parsing
        // normally.
        for (byte value : bytes) {
            if (value != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parse advertising records, searching vendor data in advertisement data
     *
     * @param scanRecord scan record to parse
     * @return vendor advertising record found in scan record, or null if there is none
     */
    public AdvertisingRecord parse(byte[] scanRecord) throws MissingFieldException {
        List<AdvertisingRecord> advertisingRecords = splitRecords(scanRecord);
        return selectUuidRecord(advertisingRecords);
    }


}
