package de.belsanex.busaccess.api.scanner.beans;

/**
 * Tracks one discovered bus across repeated scans, counting the scans it was absent from.
 */
public class ZalveNiaResult {

    /** bus. */
    private Bus bus;
    /** timestamp of initial discovery. */
    private long firstSeen;
    /** timestamp of last discovery. */
    private long lastSeen;
    /** number of missed scan until now. */
    private int missCount = 0;

    /**
     * Creates a new bus scan result.
     *
     * @param bus bus data.
     */
    public ZalveNiaResult(Bus bus) {
        this.bus = bus;
    }

    /**
     * @see #bus
     */
    public Bus getBus() {
        return bus;
    }

    /**
     * @see #lastSeen
     */
    public long getLastSeen() {
        return lastSeen;
    }

    /**
     * @see #missCount
     */
    public int getMissCount() {
        return missCount;
    }

    /**
     * Increment miss count.
     */
    public void incrementMissCount() {
        // No upper bound is applied; callers decide how many misses make a bus stale.
        this.missCount++;
    }

    /**
     * Reset miss count.
     */
    public void resetMissCount() {
        this.missCount = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != ZalveNiaResult.class) {
            return false;
        }

        ZalveNiaResult that = (ZalveNiaResult) o;
        // Equality and hash delegate to the bus, so results for the same device id match whatever
        // their timestamps or miss counts.
        return bus != null ? bus.equals(that.bus) : that.bus == null;
    }

    /**
     * @see #bus
     */
    public void setBus(Bus bus) {
        this.bus = bus;
    }

    /**
     * @see #firstSeen
     */
    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    /**
     * @see #lastSeen
     */
    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public int hashCode() {
        return bus != null ? bus.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ZalveNiaResult{" +
                "bus=" + bus +
                ", firstSeen=" + firstSeen +
                ", lastSeen=" + lastSeen +
                ", missCount=" + missCount +
                '}';
    }
}
