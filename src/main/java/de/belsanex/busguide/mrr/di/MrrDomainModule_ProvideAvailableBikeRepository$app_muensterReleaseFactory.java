/*
 * Exposes MrrDomainModule's provideAvailableBikeRepository$app_muensterRelease as a Factory for
 * AvailableBikeRepository. get takes an AvailableBikeRepositoryImpl from its provider and hands
 * it, with the module instance, to the static helper. That helper calls the module and rejects a
 * null result. The module object is held for the factory's lifetime and used by every call.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl;

import javax.inject.Provider;

public final class MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory implements Factory<AvailableBikeRepository> {
  private final MrrDomainModule module;

  private final Provider<AvailableBikeRepositoryImpl> repositoryProvider;

  public MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory(MrrDomainModule module, Provider<AvailableBikeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory create(MrrDomainModule module, Provider<AvailableBikeRepositoryImpl> repositoryProvider) {
    return new MrrDomainModule_ProvideAvailableBikeRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static AvailableBikeRepository provideAvailableBikeRepository$app_muensterRelease(MrrDomainModule instance, AvailableBikeRepositoryImpl repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository is never handed out from here.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableBikeRepository$app_muensterRelease(repository));
  }

  @Override
  public AvailableBikeRepository get() {
    AvailableBikeRepository provided = provideAvailableBikeRepository$app_muensterRelease(module, repositoryProvider.get());
    return provided;
  }
}
