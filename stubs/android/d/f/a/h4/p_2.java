/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a.h4;

/** A time interval. */
public final class p_2 {
    private final double seconds;

    private p_2(double seconds) {
        this.seconds = seconds;
    }

    /** An interval of this many seconds. */
    public static p_2 m(double seconds) {
        return new p_2(seconds);
    }

    @Override
    public String toString() {
        return seconds + "s";
    }
}
