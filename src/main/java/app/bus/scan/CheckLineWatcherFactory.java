/*
 * Dagger-style factory creating a new CheckLineWatcher on each get() call from the current
 * BusScanner and CheckLineRepository providers. Nothing here caches, so whether watchers share one
 * scanner depends on the providers.
 */
package app.bus.scan;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLineWatcherFactory implements Factory<CheckLineWatcher> {
  private final Provider<BusScanner> scannerProvider;

  private final Provider<CheckLineRepository> repositoryProvider;

  public CheckLineWatcherFactory(Provider<BusScanner> scannerProvider,
      Provider<CheckLineRepository> repositoryProvider) {
    this.scannerProvider = scannerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckLineWatcher get() {
    return newInstance(scannerProvider.get(), repositoryProvider.get());
  }

  public static CheckLineWatcherFactory create(Provider<BusScanner> scannerProvider,
      Provider<CheckLineRepository> repositoryProvider) {
    return new CheckLineWatcherFactory(scannerProvider, repositoryProvider);
  }

  /**
   * Builds directly from the given instances, bypassing providers; create only wraps the providers
   * for later get() calls.
   */
  public static CheckLineWatcher newInstance(BusScanner scanner,
      CheckLineRepository checkLineRepository) {
    return new CheckLineWatcher(scanner, checkLineRepository);
  }
}
