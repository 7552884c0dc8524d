/*
 * Declares the scanner operations: door, stop and service requests for a bus, each answered
 * through a RequestListener; adding and removing BusWatch entries; registering a BusListListener
 * for scan results; and stopping scanning or all watches.
 */
package app.zalvenia;

import app.scanner.listener.BusListListener;
import app.scanner.listener.BusWatchListener;
import app.callback.RequestListener;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

public interface BusScanner {
    void requestDoor(Bus bus, RequestListener listener);

    void addWatch(BusWatch busWatch, BusWatchListener busWatchListener);

    void setWatchListener(BusListListener busListListener);

    void removeWatch(BusWatch busWatch);

    void requestService(Bus bus, RequestListener requestListener);

    void stopScanning();

    void stopWatch();

    void requestStop(Bus bus, RequestListener requestListener);
}
