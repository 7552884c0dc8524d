package app.bus.scan;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;

import inject.internal.b_2;

import j.a.a;

/**
 * Builds a new CheckLineWatcher on every get(), pulling both dependencies from their providers at
 * that moment.
 */
public final class CheckLineWatcherFactory implements b_2<CheckLineWatcher> {
  private final a<BusScanner> scannerProvider;

  private final a<CheckLineRepository> repositoryProvider;

  public CheckLineWatcherFactory(a<BusScanner> scannerProvider,
      a<CheckLineRepository> repositoryProvider) {
    this.scannerProvider = scannerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckLineWatcher get() {
    // Not cached; whether the scanner is shared depends on its provider.
    return newInstance(scannerProvider.get(), repositoryProvider.get());
  }

  public static CheckLineWatcherFactory create(a<BusScanner> scannerProvider,
      a<CheckLineRepository> repositoryProvider) {
    return new CheckLineWatcherFactory(scannerProvider, repositoryProvider);
  }

  public static CheckLineWatcher newInstance(BusScanner scanner,
      CheckLineRepository checkLineRepository) {
    return new CheckLineWatcher(scanner, checkLineRepository);
  }
}
