/*
 * Mutable Android Parcelable describing one bus device: its identity, line and destination texts,
 * which request services it offers, until when they are offered, and protocol details. Writing to
 * a Parcel and reading back happen through writeToParcel and the private Parcel constructor, which
 * must handle the same fields in the same order. Dates travel as epoch milliseconds, with -1
 * standing for null, and the three optional Integer fields travel as nullable values. The copy
 * constructor copies each field, and the Date objects themselves are shared with the source.
 * Equality and hash code depend on the id alone, so buses with equal ids count as the same bus.
 */
package de.belsanex.busaccess.api.scanner.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Model for bus device.
 */
public class Bus implements Parcelable {

    /**
     * Android uses this creator to rebuild Bus objects from a Parcel, and createFromParcel hands
     * the whole read to the private Parcel constructor.
     */
    public static final Creator<Bus> CREATOR = new Creator<Bus>() {
        public Bus createFromParcel(Parcel source) {
            return new Bus(source);
        }

        // Returns an array of the requested size, with every slot null, for Parcel code that reads
        // typed arrays.
        public Bus[] newArray(int size) {
            return new Bus[size];
        }
    };

    /** Bus device identifier. */
    private String id;
    /** Short line number, i.e. '21'. */
    private String shortLineNumber;
    /** Destination as text, i.e. 'Abtei Mariendonk'. */
    private String destination;
    /** Name of the next stop. */
    private String nextStop;
    /** Indicates whether the 'Stop Request' service is available. */
    private boolean stopRequestServiceAvailable;
    /** Indicates whether the 'BoardingHelp Request' service is available. */
    private boolean boardingHelpRequestServiceAvailable;
    /** Indicates whether the 'Door Signal Request' service is available. */
    private boolean doorSignalRequestServiceAvailable;
    /** Date of first discovery. */
    private Date firstSeenDate;
    /** Date, until the stop request service is available. */
    private Date stopRequestAvailableDate;
    /** Date, until the service requests are available. */
    private Date serviceRequestAvailableDate;
    /** Date, until the door signal requests are available. */
    private Date doorSignalRequestAvailableDate;
    /** Protocol version. */
    private int protocolVersion;
    /** Name of the supported Bluetooth protocol. */
    private String protocolName;
    /** Identifier of the destination. */
    private String destinationId;
    /** Identifier of the short line number. */
    private String shortLineId;
    /** Indicates whether next stop information could be transmitted. */
    private boolean isNextStopSupported;
    /** Optional course in degree. */
    private Integer course;
    /** Optional RSSI value. */
    private Integer rssi;
    /** Optional hardware ID. */
    private Integer hardwareId;

    /**
     * Creates a new bus object.
     */
    public Bus() {
    }

    /**
     * Creates a new bus object from the given parcel.
     *
     * @param source parcel with bus data.
     */
    private Bus(Parcel source) {
        // The reads must follow writeToParcel exactly, in the same order and with the same types.
        // Moving or dropping a single read shifts every later field, so for example nextStop would
        // end up holding what was written as a boolean byte.
        id = source.readString();
        shortLineNumber = source.readString();
        destination = source.readString();
        nextStop = source.readString();
        // Booleans are stored as one byte each. Any nonzero byte reads back as true, and 0 reads
        // back as false.
        stopRequestServiceAvailable = source.readByte() != 0;
        boardingHelpRequestServiceAvailable = source.readByte() != 0;
        doorSignalRequestServiceAvailable = source.readByte() != 0;
        // Each date is a long, and -1 marks a null date. A value of 5000 becomes new Date(5000)
        // and -1 becomes null, so a Date whose time is exactly -1 also comes back as null.
        long date = source.readLong();
        firstSeenDate = date == -1 ? null : new Date(date);
        date = source.readLong();
        stopRequestAvailableDate = date == -1 ? null : new Date(date);
        date = source.readLong();
        serviceRequestAvailableDate = date == -1 ? null : new Date(date);
        date = source.readLong();
        doorSignalRequestAvailableDate = date == -1 ? null : new Date(date);
        // The version is a primitive int, so it can never be null, and a Bus that never had it set
        // carries 0.
        protocolVersion = source.readInt();
        protocolName = source.readString();
        destinationId = source.readString();
        shortLineId = source.readString();
        isNextStopSupported = source.readByte() != 0;
        // Course, rssi and hardwareId are read as nullable values, so null survives unparcelling.
        course = (Integer) source.readValue(Integer.class.getClassLoader());
        // Both sides use writeValue and readValue, so a null rssi is written and read back as null
        // instead of a default number.
        rssi = (Integer) source.readValue(Integer.class.getClassLoader());
        hardwareId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Clone data from source bus.
     *
     * @param source source bus.
     */
    public Bus(Bus source) {
        // The id is read straight from the field while the other fields go through getters. Each
        // getter just returns its field, so the result is the same, and a null source throws
        // NullPointerException on this first access.
        this.id = source.id;
        this.shortLineNumber = source.getShortLineNumber();
        this.destination = source.getDestination();
        this.nextStop = source.getNextStop();
        this.stopRequestServiceAvailable = source.isStopRequestServiceAvailable();
        this.boardingHelpRequestServiceAvailable = source.isBoardingHelpRequestServiceAvailable();
        this.doorSignalRequestServiceAvailable = source.isDoorSignalRequestServiceAvailable();
        // The four Date references are shared, not duplicated, so calling setTime on a Date from
        // the copy also changes the source bus.
        this.firstSeenDate = source.getFirstSeenDate();
        this.stopRequestAvailableDate = source.getStopRequestAvailableDate();
        this.serviceRequestAvailableDate = source.getServiceRequestAvailableDate();
        this.doorSignalRequestAvailableDate = source.getDoorSignalRequestAvailableDate();
        this.protocolVersion = source.getProtocolVersion();
        this.protocolName = source.getProtocolName();
        this.destinationId = source.getDestinationId();
        this.shortLineId = source.getShortLineId();
        this.isNextStopSupported = source.isNextStopSupported();
        this.course = source.getCourse();
        this.rssi = source.getRssi();
        this.hardwareId = source.getHardwareId();
    }

    /**
     * @see #course
     */
    public void setCourse(Integer course) {
        // Null marks an unknown course. It is kept through parcelling, and toString prints it as
        // 'null'.
        this.course = course;
    }

    /**
     * @see #destination
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @see #destinationId
     */
    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * @see #doorSignalRequestAvailableDate
     */
    public void setDoorSignalRequestAvailableDate(Date doorSignalRequestAvailableDate) {
        this.doorSignalRequestAvailableDate = doorSignalRequestAvailableDate;
    }

    /**
     * @see #doorSignalRequestServiceAvailable
     */
    public void setDoorSignalRequestServiceAvailable(boolean doorSignalRequestServiceAvailable) {
        this.doorSignalRequestServiceAvailable = doorSignalRequestServiceAvailable;
    }

    /**
     * @see #firstSeenDate
     */
    public void setFirstSeenDate(Date firstSeenDate) {
        this.firstSeenDate = firstSeenDate;
    }

    /**
     * @see #hardwareId
     */
    public void setHardwareId(Integer hardwareId) {
        // Null marks an absent hardware id, and writeToParcel keeps that null.
        this.hardwareId = hardwareId;
    }

    /**
     * @see #id
     */
    public void setId(String id) {
        // The id decides equals and hashCode. Changing it while this Bus is an element of a hash
        // set or a hash map key leaves the entry under its old hash, so lookups stop finding it.
        this.id = id;
    }

    /**
     * @see #nextStop
     */
    public void setNextStop(String nextStop) {
        this.nextStop = nextStop;
    }

    /**
     * @see #isNextStopSupported
     */
    public void setNextStopSupported(boolean nextStopSupported) {
        // The setter name drops the "is" prefix of the field it writes.
        isNextStopSupported = nextStopSupported;
    }

    /**
     * @see #protocolName
     */
    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    /**
     * @see #protocolVersion
     */
    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    /**
     * @see #rssi
     */
    public void setRssi(Integer rssi) {
        // Null means no signal strength is known. The setter accepts any Integer and does not
        // check its range.
        this.rssi = rssi;
    }

    /**
     * @see #serviceRequestAvailableDate
     */
    public void setServiceRequestAvailableDate(Date serviceRequestAvailableDate) {
        this.serviceRequestAvailableDate = serviceRequestAvailableDate;
    }

    /**
     * @see #shortLineId
     */
    public void setShortLineId(String shortLineId) {
        this.shortLineId = shortLineId;
    }

    /**
     * @see #shortLineNumber
     */
    public void setShortLineNumber(String shortLineNumber) {
        this.shortLineNumber = shortLineNumber;
    }

    /**
     * @see #stopRequestAvailableDate
     */
    public void setStopRequestAvailableDate(Date stopRequestAvailableDate) {
        this.stopRequestAvailableDate = stopRequestAvailableDate;
    }

    /**
     * @see #stopRequestServiceAvailable
     */
    public void setStopRequestServiceAvailable(boolean stopRequestServiceAvailable) {
        this.stopRequestServiceAvailable = stopRequestServiceAvailable;
    }

    /**
     * @see #course
     */
    public Integer getCourse() {
        return course;
    }

    /**
     * @see #destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * Returns 0 because the parcel contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * @see #destinationId
     */
    public String getDestinationId() {
        return destinationId;
    }

    /**
     * Only the id is compared. Two buses with id "7" are equal even if their destinations, dates
     * or services differ, and two buses that both have a null id are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class is checked, not instanceof, so an instance of a subclass of Bus is never
        // equal to a plain Bus.
        if (o == null || o.getClass() != Bus.class) {
            return false;
        }

        Bus bus = (Bus) o;
        // Guards against a null id. If this id is null, the result is true only when the other id
        // is also null; otherwise String.equals decides.
        return id != null ? id.equals(bus.id) : bus.id == null;
    }

    /**
     * @see #doorSignalRequestAvailableDate
     */
    public Date getDoorSignalRequestAvailableDate() {
        return doorSignalRequestAvailableDate;
    }

    /**
     * @see #firstSeenDate
     */
    public Date getFirstSeenDate() {
        return firstSeenDate;
    }

    /**
     * Uses the same single field as equals, so equal buses always get equal hash codes, and a null
     * id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * @see #hardwareId
     */
    public Integer getHardwareId() {
        return hardwareId;
    }

    /**
     * @see #id
     */
    public String getId() {
        return id;
    }

    /**
     * @see #nextStop
     */
    public String getNextStop() {
        return nextStop;
    }

    /**
     * @see #protocolName
     */
    public String getProtocolName() {
        return protocolName;
    }

    /**
     * @see #protocolVersion
     */
    public int getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * @see #rssi
     */
    public Integer getRssi() {
        return rssi;
    }

    /**
     * @see #serviceRequestAvailableDate
     */
    public Date getServiceRequestAvailableDate() {
        return serviceRequestAvailableDate;
    }

    /**
     * @see #shortLineId
     */
    public String getShortLineId() {
        return shortLineId;
    }

    /**
     * @see #shortLineNumber
     */
    public String getShortLineNumber() {
        return shortLineNumber;
    }

    /**
     * @see #stopRequestAvailableDate
     */
    public Date getStopRequestAvailableDate() {
        return stopRequestAvailableDate;
    }

    /**
     * @see #boardingHelpRequestServiceAvailable
     */
    public boolean isBoardingHelpRequestServiceAvailable() {
        return boardingHelpRequestServiceAvailable;
    }

    @Override
    public String toString() {
        // Every field is printed. Strings and the three optional Integers are wrapped in quotes,
        // so a null course shows as course='null', and the boolean isNextStopSupported is also
        // quoted.
        return "Bus{" +
                "id='" + id + '\'' +
                ", shortLineNumber='" + shortLineNumber + '\'' +
                ", destination='" + destination + '\'' +
                ", nextStop='" + nextStop + '\'' +
                ", stopRequestServiceAvailable=" + stopRequestServiceAvailable +
                ", boardingHelpRequestServiceAvailable=" + boardingHelpRequestServiceAvailable +
                ", doorSignalRequestServiceAvailable=" + doorSignalRequestServiceAvailable +
                ", firstSeenDate=" + firstSeenDate +
                ", stopRequestAvailableDate=" + stopRequestAvailableDate +
                ", serviceRequestAvailableDate=" + serviceRequestAvailableDate +
                ", doorSignalRequestAvailableDate=" + doorSignalRequestAvailableDate +
                ", protocolVersion=" + protocolVersion +
                ", protocolName='" + protocolName + '\'' +
                ", destinationId='" + destinationId + '\'' +
                ", shortLineId='" + shortLineId + '\'' +
                ", isNextStopSupported='" + isNextStopSupported + '\'' +
                ", course='" + course + '\'' +
                ", rssi='" + rssi + '\'' +
                ", hardwareId='" + hardwareId + '\'' +
                '}';
    }

    /**
     * @see #doorSignalRequestServiceAvailable
     */
    public boolean isDoorSignalRequestServiceAvailable() {
        return doorSignalRequestServiceAvailable;
    }

    /**
     * @see #isNextStopSupported
     */
    public boolean isNextStopSupported() {
        return isNextStopSupported;
    }

    /**
     * @see #stopRequestServiceAvailable
     */
    public boolean isStopRequestServiceAvailable() {
        return stopRequestServiceAvailable;
    }

    /**
     * The flags argument is ignored. The field order here is the contract that the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the matching readString returns null for it, so the string
        // fields need no sentinel.
        dest.writeString(id);
        dest.writeString(shortLineNumber);
        dest.writeString(destination);
        dest.writeString(nextStop);
        dest.writeByte((byte) (stopRequestServiceAvailable ? 1 : 0));
        dest.writeByte((byte) (boardingHelpRequestServiceAvailable ? 1 : 0));
        dest.writeByte((byte) (doorSignalRequestServiceAvailable ? 1 : 0));
        // A null date is written as -1, the value the Parcel constructor turns back into null.
        dest.writeLong(firstSeenDate != null ? firstSeenDate.getTime() : -1);
        dest.writeLong(stopRequestAvailableDate != null ? stopRequestAvailableDate.getTime() : -1);
        dest.writeLong(serviceRequestAvailableDate != null ? serviceRequestAvailableDate.getTime() : -1);
        dest.writeLong(doorSignalRequestAvailableDate != null ? doorSignalRequestAvailableDate.getTime() : -1);
        // The version sits between the dates and protocolName. If this write moves, the read in
        // the constructor has to move with it.
        dest.writeInt(protocolVersion);
        dest.writeString(protocolName);
        dest.writeString(destinationId);
        dest.writeString(shortLineId);
        dest.writeByte((byte) (isNextStopSupported ? 1 : 0));
        // The optional fields are written as nullable values, so they may be left unset.
        dest.writeValue(course);
        // writeValue records a type marker with each value, which lets readValue tell a null
        // Integer apart from a number.
        dest.writeValue(rssi);
        dest.writeValue(hardwareId);
    }

    /**
     * @see #boardingHelpRequestServiceAvailable
     */
    public void setBoardingHelpRequestServiceAvailable(boolean boardingHelpRequestServiceAvailable) {
        // Sets the same flag that isBoardingHelpRequestServiceAvailable returns.
        this.boardingHelpRequestServiceAvailable = boardingHelpRequestServiceAvailable;
    }
}
