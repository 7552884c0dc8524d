/*
 * Callback receiving each changed bus list or a scan failure.
 */
package app.scanner.listener;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import java.util.List;

public interface BusListListener {
  void onBusListChanged(List<Bus> busList);

  void onScanFailed(Throwable throwable);
}
