package app.bus.scan;

import d.j.a.x;

import app.bus.scan.parse.BusAdvertisementParser;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a new BusScanner on every get(), pulling both dependencies from their providers at that
 * moment.
 */
public final class BusScannerFactory implements b_2<BusScanner> {
  private final a<x> clientProvider;

  private final a<BusAdvertisementParser> parserProvider;

  public BusScannerFactory(a<x> clientProvider,
      a<BusAdvertisementParser> parserProvider) {
    this.clientProvider = clientProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public BusScanner get() {
    // Not cached; every call makes a separate scanner and so a separate scan.
    return newInstance(clientProvider.get(), parserProvider.get());
  }

  public static BusScannerFactory create(a<x> clientProvider,
      a<BusAdvertisementParser> parserProvider) {
    return new BusScannerFactory(clientProvider, parserProvider);
  }

  public static BusScanner newInstance(x rxBleClient,
      BusAdvertisementParser busAdvertisementParser) {
    return new BusScanner(rxBleClient, busAdvertisementParser);
  }
}
