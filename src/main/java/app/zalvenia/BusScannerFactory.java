package app.zalvenia;

import app.zalvenia.scanner.BusListSource;
import app.bus.scan.CheckLineWatcher;
import app.sender.BluetoothRequestSender;

import inject.internal.ProviderFactory;

import j.a.a;

@SuppressWarnings({"unchecked","rawtypes"})
public final class BusScannerFactory implements ProviderFactory<BusScannerImpl> {
  private final a<BusListSource> busListProvider;
  private final a<CheckLineWatcher> watchRepositoryProvider;
  private final a<BluetoothRequestSender> requestRepositoryProvider;

  public BusScannerFactory(a<BusListSource> busListProvider,
      a<CheckLineWatcher> watchRepositoryProvider,
      a<BluetoothRequestSender> requestRepositoryProvider) {
    this.busListProvider = busListProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
  }

  @Override
  public BusScannerImpl get() {
    // Each dependency is fetched from its provider on every call.
    return newInstance(busListProvider.get(), watchRepositoryProvider.get(), requestRepositoryProvider.get());
  }

  public static BusScannerFactory create(a<BusListSource> busListProvider,
      a<CheckLineWatcher> watchRepositoryProvider,
      a<BluetoothRequestSender> requestRepositoryProvider) {
    return new BusScannerFactory(busListProvider, watchRepositoryProvider, requestRepositoryProvider);
  }

  public static BusScannerImpl newInstance(BusListSource busList, CheckLineWatcher watchRepository,
      BluetoothRequestSender requestRepository) {
    return new BusScannerImpl(busList, watchRepository, requestRepository);
  }
}
