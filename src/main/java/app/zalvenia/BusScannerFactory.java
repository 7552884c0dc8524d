/*
 * Builds BusScannerImpl instances for the injection framework. Each get() call pulls one value
 * from each of the three providers and passes them to newInstance, so every call yields a new
 * BusScannerImpl. create() wraps the providers, and newInstance() builds directly from values that
 * are already available.
 */
package app.zalvenia;

import app.bus.scan.CheckLineWatcher;
import app.sender.BluetoothRequestSender;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class BusScannerFactory implements Factory<BusScannerImpl> {
  // app.bus.scan.BusScanner is a different type from this package's BusScanner interface, hence
  // the qualified name; its value becomes the scan source of the built scanner.
  private final Provider<app.bus.scan.BusScanner> busListProvider;
  private final Provider<CheckLineWatcher> watchRepositoryProvider;
  private final Provider<BluetoothRequestSender> requestRepositoryProvider;

  public BusScannerFactory(Provider<app.bus.scan.BusScanner> busListProvider,
      Provider<CheckLineWatcher> watchRepositoryProvider,
      Provider<BluetoothRequestSender> requestRepositoryProvider) {
    this.busListProvider = busListProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
  }

  @Override
  public BusScannerImpl get() {
    return newInstance(busListProvider.get(), watchRepositoryProvider.get(), requestRepositoryProvider.get());
  }

  public static BusScannerFactory create(Provider<app.bus.scan.BusScanner> busListProvider,
      Provider<CheckLineWatcher> watchRepositoryProvider,
      Provider<BluetoothRequestSender> requestRepositoryProvider) {
    return new BusScannerFactory(busListProvider, watchRepositoryProvider, requestRepositoryProvider);
  }

  public static BusScannerImpl newInstance(app.bus.scan.BusScanner busList, CheckLineWatcher watchRepository,
      BluetoothRequestSender requestRepository) {
    return new BusScannerImpl(busList, watchRepository, requestRepository);
  }
}
