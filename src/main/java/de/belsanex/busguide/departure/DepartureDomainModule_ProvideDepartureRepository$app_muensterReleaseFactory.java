package de.belsanex.busguide.departure;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

/**
 * Binds DepartureRepository to the module's result for a DepartureRepositoryImpl, so callers see
 * only the interface.
 */
public final class DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory
    implements b_2<DepartureRepository> {
  private final DepartureDomainModule module;

  private final a<DepartureRepositoryImpl> repositoryProvider;

  public DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory(
      DepartureDomainModule module, a<DepartureRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory create(
      DepartureDomainModule module, a<DepartureRepositoryImpl> repositoryProvider) {
    return new DepartureDomainModule_ProvideDepartureRepository$app_muensterReleaseFactory(
        module, repositoryProvider);
  }

  public static DepartureRepository provideDepartureRepository$app_muensterRelease(
      DepartureDomainModule instance, DepartureRepositoryImpl repository) {
    // The value the module returns passes through d_2.d before it reaches any caller.
    return d_2.d(
        instance.provideDepartureRepository$app_muensterRelease(repository));
  }

  @Override
  public DepartureRepository get() {
    // Each get() resolves the implementation afresh and passes it to the module.
    return provideDepartureRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
