/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a;

import d.f.a.h4.p_2;

/** Options shared by the manager and its devices. */
public class q_2 {

    /** Decides the timeout of each task; the default keeps the manager's own timeout. */
    public static class e_2 {
        public i_2.a a(i_2.b_2 request) {
            return i_2.a.b(null);
        }
    }

    /** Types of the timeout filter. */
    public static final class i_2 {
        private i_2() {
        }

        /** The filter's answer: a timeout, or null for the default. */
        public static final class a {
            private final p_2 timeout;

            private a(p_2 timeout) {
                this.timeout = timeout;
            }

            public static a b(p_2 timeout) {
                return new a(timeout);
            }
        }

        /** The task a timeout is asked for. */
        public static final class b_2 {
            private final b0 type;

            b_2(b0 type) {
                this.type = type;
            }

            public b0 h() {
                return type;
            }
        }
    }
}
