/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a;

/** Manager options. */
public class k_2 {
    /** Whether to log. */
    public boolean P1;
    /** Scan power. */
    public t k2;
    /** Optional handler of scan records; none by default. */
    public Object K0;
    /** Timeout filter. */
    public q_2.e_2 H0;
}
