/*
 * Supplies a BusRepository to Dagger by handing a BusRepositoryImpl from its provider to the
 * module's provideBusRepository$app_muensterRelease method. get() pulls an implementation on every
 * call and passes it, with the stored module, to the static helper. That helper rejects a null
 * result through Preconditions.checkNotNullFromProvides.
 */
package de.belsanex.busguide.busaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory implements Factory<BusRepository> {
  private final BusDomainModule module;

  private final Provider<BusRepositoryImpl> repositoryProvider;

  public BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory(BusDomainModule module,
      Provider<BusRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory create(BusDomainModule module,
      Provider<BusRepositoryImpl> repositoryProvider) {
    return new BusDomainModule_ProvideBusRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static BusRepository provideBusRepository$app_muensterRelease(BusDomainModule instance,
      BusRepositoryImpl repository) {
    // If the module method returns null, this throws an exception instead of passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBusRepository$app_muensterRelease(repository));
  }

  @Override public BusRepository get() {
    return provideBusRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
