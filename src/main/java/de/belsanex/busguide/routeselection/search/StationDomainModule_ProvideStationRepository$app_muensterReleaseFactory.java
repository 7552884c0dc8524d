/*
 * Supplies the StationRepository interface by taking a StationRepositoryImpl from its provider and
 * handing it to the module's binding method, whose result must be non-null. The module method
 * decides which object is exposed as the repository; this class only connects the provider to it
 * and enforces the null rule.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory implements Factory<StationRepository> {
  private final StationDomainModule module;

  private final Provider<StationRepositoryImpl> repositoryProvider;

  public StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory(
      StationDomainModule module, Provider<StationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory create(
      StationDomainModule module, Provider<StationRepositoryImpl> repositoryProvider) {
    return new StationDomainModule_ProvideStationRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static StationRepository provideStationRepository$app_muensterRelease(
      StationDomainModule instance, StationRepositoryImpl repository) {
    // checkNotNullFromProvides throws when the module returns null, so callers of get() never
    // receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideStationRepository$app_muensterRelease(repository));
  }

  @Override
  public StationRepository get() {
    // A StationRepositoryImpl is requested from the provider each time get() runs.
    return provideStationRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
