package de.belsanex.busaccess.api.scanner.beans;

import java.util.Arrays;

/**
 * Data model class for Advertising Records.
 */
public class AdvertisingRecord {

    /** Advertising type. */
    private final byte type;
    /** Advertising data. */
    private final byte[] data;

    /**
     * Creates a new advertising record.
     *
     * @param type advertising type.
     * @param data advertising data.
     */
    public AdvertisingRecord(byte type, byte[] data) {
        this.type = type;
        // The array is stored as given, so a caller changing it afterwards also changes this
        // record and its hash.
        this.data = data;
    }

    /**
     * Returns the data.
     *
     * @return the data.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Returns the advertising type.
     *
     * @return the advertising type.
     */
    public byte getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != AdvertisingRecord.class) {
            return false;
        }

        AdvertisingRecord that = (AdvertisingRecord) o;
        if (type != that.type) {
            return false;
        }

        // Compares array contents rather than references, so two records holding equal bytes are
        // equal.
        return Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Mixes the signed type byte with the content hash; for example type 2 and an empty array
        // give 62 + 1 = 63.
        return 31 * type + Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "AdvertisingRecord{" +
                "type=" + type +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
