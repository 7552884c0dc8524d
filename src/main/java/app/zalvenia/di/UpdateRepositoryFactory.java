/*
 * Supplies UpdateRepository through the injection framework. Each get() call takes an
 * UpdateRepositoryImpl from its provider and returns it, unchanged, under the interface type via
 * BusAccessModule. A null result is rejected by Preconditions.checkNotNullFromProvides, so get()
 * either returns a value or throws.
 */
package app.zalvenia.di;

import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class UpdateRepositoryFactory implements Factory<UpdateRepository> {
  private final Provider<UpdateRepositoryImpl> implProvider;

  public UpdateRepositoryFactory(Provider<UpdateRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UpdateRepository get() {
    return provideUpdateRepository(implProvider.get());
  }

  public static UpdateRepositoryFactory create(Provider<UpdateRepositoryImpl> implProvider) {
    return new UpdateRepositoryFactory(implProvider);
  }

  public static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(BusAccessModule.provideUpdateRepository(impl));
  }
}
