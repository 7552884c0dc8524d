/*
 * Exposes a DepartureRepository that DepartureDomainModule derives from a DepartureRepositoryImpl.
 * get() resolves the implementation through repositoryProvider, passes it with the stored module
 * to the static provide method, and returns the module's answer after the non-null check. It has
 * the same structure as the defect repository binding, with the departure module and types in
 * place of the defect ones.
 */
package de.belsanex.busguide.departure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory
    implements Factory<DepartureRepository> {
  private final DepartureDomainModule module;

  private final Provider<DepartureRepositoryImpl> repositoryProvider;

  public DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory(
      DepartureDomainModule module, Provider<DepartureRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory create(
      DepartureDomainModule module, Provider<DepartureRepositoryImpl> repositoryProvider) {
    return new DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory(
        module, repositoryProvider);
  }

  public static DepartureRepository provideDepartureRepository$app_muensterRelease(
      DepartureDomainModule instance, DepartureRepositoryImpl repository) {
    // The value the module returns passes through Preconditions.checkNotNullFromProvides before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDepartureRepository$app_muensterRelease(repository));
  }

  @Override
  public DepartureRepository get() {
    // The implementation comes from a provider, so whether a new or a shared
    // DepartureRepositoryImpl is used is decided by that provider, not by this factory.
    return provideDepartureRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
