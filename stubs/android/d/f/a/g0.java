/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a;

/** Listener for device state changes. */
public interface g0 {
    void a(e_2.k_2.a event);
}
