/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a;

import java.util.EnumSet;
import java.util.UUID;

/**
 * A remote device. This stand-in has no radio link to any device, so a connect attempt fails at
 * once and a write reports no success.
 */
public class e_2 {

    /** Listener told when a connect attempt fails; its answer says whether to retry. */
    public interface h_2 {
        o_2 a(a failure);

        /** One failed connect attempt. */
        final class a {
            private final b status;

            a(b status) {
                this.status = status;
            }

            public b j() {
                return status;
            }

            @Override
            public String toString() {
                return "ConnectionFail{" + status + "}";
            }
        }

        /** Why a connect attempt failed. */
        final class b {
            private final String reason;
            private final boolean retrying;

            b(String reason, boolean retrying) {
                this.reason = reason;
                this.retrying = retrying;
            }

            /** Whether the attempt is still being retried. */
            public boolean c() {
                return retrying;
            }

            @Override
            public String toString() {
                return reason;
            }
        }
    }

    /** Device state changes. */
    public interface k_2 {
        /** One state change; a(state) tells whether the device entered that state. */
        final class a {
            private final EnumSet<d.f.a.h_2> entered;

            a(EnumSet<d.f.a.h_2> entered) {
                this.entered = entered;
            }

            public boolean a(d.f.a.h_2 state) {
                return entered.contains(state);
            }
        }
    }

    /** Result listener of a characteristic write. */
    public interface ReadWriteListener {
        void onEvent(ReadWriteEvent event);
    }

    /** Result of one characteristic write. */
    public static final class ReadWriteEvent {
        private final boolean success;
        private final String status;

        ReadWriteEvent(boolean success, String status) {
            this.success = success;
            this.status = status;
        }

        public boolean s() {
            return success;
        }

        @Override
        public String toString() {
            return "ReadWriteEvent{" + status + "}";
        }
    }

    private final String macAddress;
    private final EnumSet<d.f.a.h_2> states = EnumSet.noneOf(d.f.a.h_2.class);
    private g0 stateListener;
    private h_2 connectFailListener;

    e_2(String macAddress) {
        this.macAddress = macAddress;
    }

    /** Whether this is the null device. */
    public boolean g() {
        return false;
    }

    public void h1(g0 listener) {
        this.stateListener = listener;
    }

    public void g1(h_2 listener) {
        this.connectFailListener = listener;
    }

    /** Disconnects. */
    public void a0() {
        states.clear();
    }

    public boolean B0(d.f.a.h_2 state) {
        return states.contains(state);
    }

    public boolean C0(d.f.a.h_2... any) {
        for (d.f.a.h_2 state : any) {
            if (states.contains(state)) {
                return true;
            }
        }
        return false;
    }

    /** Connects: nothing answers, so the attempt fails without retry. */
    public void R() {
        states.add(d.f.a.h_2.CONNECTING);
        states.remove(d.f.a.h_2.CONNECTING);
        if (connectFailListener != null) {
            connectFailListener.a(new h_2.a(new h_2.b("no response from " + macAddress, false)));
        }
    }

    /** Writes to a characteristic; without a connection the write cannot succeed. */
    public void F1(UUID service, UUID characteristic, byte[] data, ReadWriteListener listener) {
        boolean connected = states.contains(d.f.a.h_2.INITIALIZED);
        listener.onEvent(new ReadWriteEvent(false, connected ? "no response" : "not connected"));
    }

    @Override
    public String toString() {
        return "BleDevice{" + macAddress + " " + states + "}";
    }
}
