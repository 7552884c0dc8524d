/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a;

/** Answer of a connect-fail listener: give up, or retry. */
public final class o_2 {
    private final boolean retry;

    private o_2(boolean retry) {
        this.retry = retry;
    }

    /** Give up. */
    public static o_2 a() {
        return new o_2(false);
    }

    /** Retry. */
    public static o_2 d() {
        return new o_2(true);
    }

    @Override
    public String toString() {
        return retry ? "RETRY" : "DO_NOT_RETRY";
    }
}
