/*
 * Dagger-style factory that builds a new BusScanner on every get() call, pulling an RxBleClient
 * and a BusAdvertisementParser from their providers each time, so each call gets its own scan
 * pipeline rather than a reused one.
 */
package app.bus.scan;

import com.polidea.rxandroidble2.RxBleClient;

import app.bus.scan.parse.BusAdvertisementParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusScannerFactory implements Factory<BusScanner> {
  private final Provider<RxBleClient> clientProvider;

  private final Provider<BusAdvertisementParser> parserProvider;

  public BusScannerFactory(Provider<RxBleClient> clientProvider,
      Provider<BusAdvertisementParser> parserProvider) {
    this.clientProvider = clientProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public BusScanner get() {
    return newInstance(clientProvider.get(), parserProvider.get());
  }

  public static BusScannerFactory create(Provider<RxBleClient> clientProvider,
      Provider<BusAdvertisementParser> parserProvider) {
    return new BusScannerFactory(clientProvider, parserProvider);
  }

  /**
   * Direct constructor call with no caching, usable without providers.
   */
  public static BusScanner newInstance(RxBleClient rxBleClient,
      BusAdvertisementParser busAdvertisementParser) {
    return new BusScanner(rxBleClient, busAdvertisementParser);
  }
}
