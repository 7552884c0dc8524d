package de.belsanex.busaccess.api.scanner.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A BusWatch is a combination of the short line number and the destination.
 */
public class BusWatch implements Parcelable {

    /**
     * Rebuilds a watch from a parcel written by writeToParcel; the three strings must stay in the
     * same order.
     */
    public static final Creator<BusWatch> CREATOR = new Creator<BusWatch>() {
        public BusWatch createFromParcel(Parcel source) {
            return new BusWatch(source);
        }

        public BusWatch[] newArray(int size) {
            return new BusWatch[size];
        }
    };

    /** Short line number, i.e. '21'. */
    private final String shortLineNumber;

    /** Destination as text, i.e. 'Abtei Mariendonk'. */
    private final String destination;

    /** EFA identifier of the destination. */
    private final String efaDestinationId;

    /**
     * Creates a new bus watch from the given parcel.
     *
     * @param source parcel with bus data.
     */
    private BusWatch(Parcel source) {
        // Reads the strings in the order writeToParcel writes them.
        shortLineNumber = source.readString();
        destination = source.readString();
        efaDestinationId = source.readString();
    }

    /**
     * Creates a new bus watch object.
     *
     * @param shortLineNumber short line number, i.e. '21'.
     * @param destination     destination as text, i.e. 'Abtei Mariendonk'.
     * @param efaDestinationId     EFA identifier of the destination.
     */
    public BusWatch(String shortLineNumber, String destination, String efaDestinationId) {
        this.shortLineNumber = shortLineNumber;
        this.destination = destination;
        this.efaDestinationId = efaDestinationId;
    }

    /**
     * @see #destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @see #efaDestinationId
     */
    public String getEfaDestinationId() {
        return efaDestinationId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * @see #shortLineNumber
     */
    public String getShortLineNumber() {
        return shortLineNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class match instead of instanceof keeps equality symmetric if subclasses appear.
        if (o == null || o.getClass() != BusWatch.class) {
            return false;
        }

        BusWatch busWatch = (BusWatch) o;

        // All three fields, null included, must match for two watches to be equal; a null field
        // equals only another null.
        if (shortLineNumber != null ? !shortLineNumber.equals(busWatch.shortLineNumber) : busWatch.shortLineNumber != null) {
            return false;
        }
        if (destination != null ? !destination.equals(busWatch.destination) : busWatch.destination != null) {
            return false;
        }

        return efaDestinationId != null ? efaDestinationId.equals(busWatch.efaDestinationId) : busWatch.efaDestinationId == null;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier of 31, using 0 for null, to stay
        // consistent with equals.
        int result = shortLineNumber != null ? shortLineNumber.hashCode() : 0;
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        result = 31 * result + (efaDestinationId != null ? efaDestinationId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BusWatch{" +
                "shortLineNumber='" + shortLineNumber + '\'' +
                ", destination='" + destination + '\'' +
                ", efaDestinationId='" + efaDestinationId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the layout the parcel constructor reads back.
        dest.writeString(shortLineNumber);
        dest.writeString(destination);
        dest.writeString(efaDestinationId);
    }
}
