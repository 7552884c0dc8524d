/*
 * Callback receiving watch updates with their bus, or a watch failure.
 */
package app.scanner.listener;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

public interface BusWatchListener {
  void onBusWatchUpdate(BusWatch busWatch, Bus bus);

  void onBusWatchFailed(Throwable scanFailed);
}
