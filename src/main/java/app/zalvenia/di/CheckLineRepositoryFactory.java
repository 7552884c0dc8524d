/*
 * Supplies CheckLineRepository through the injection framework. Each get() call takes a
 * CheckLineRepositoryImpl from its provider and returns it, unchanged, under the interface type
 * via BusAccessModule. A null result is rejected by Preconditions.checkNotNullFromProvides, so
 * get() either returns a value or throws.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class CheckLineRepositoryFactory implements Factory<CheckLineRepository> {
  private final Provider<CheckLineRepositoryImpl> implProvider;

  public CheckLineRepositoryFactory(Provider<CheckLineRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public CheckLineRepository get() {
    return provideCheckLineRepository(implProvider.get());
  }

  public static CheckLineRepositoryFactory create(Provider<CheckLineRepositoryImpl> implProvider) {
    return new CheckLineRepositoryFactory(implProvider);
  }

  public static CheckLineRepository provideCheckLineRepository(CheckLineRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(BusAccessModule.provideCheckLineRepository(impl));
  }
}
