/*
 * Binds the AvailabilityRepository interface by passing an AvailabilityRepositoryImpl to
 * MapAvailabilityDomainModule's provideAvailabilityRepository$app_muensterRelease method. The
 * module is stored once and reused, while each get() call requests a new implementation from
 * repositoryProvider before delegating. The static provide method lets wiring code call the module
 * directly with values it already holds.
 */
package de.belsanex.busguide.map.availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory implements Factory<AvailabilityRepository> {
  private final MapAvailabilityDomainModule module;

  private final Provider<AvailabilityRepositoryImpl> repositoryProvider;

  public MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory(
      MapAvailabilityDomainModule module,
      Provider<AvailabilityRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // The implementation is fully constructed before the module method receives it.
    return provideAvailabilityRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory create(
      MapAvailabilityDomainModule module,
      Provider<AvailabilityRepositoryImpl> repositoryProvider) {
    return new MapAvailabilityDomainModule_ProvideAvailabilityRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static AvailabilityRepository provideAvailabilityRepository$app_muensterRelease(
      MapAvailabilityDomainModule instance, AvailabilityRepositoryImpl repository) {
    // checkNotNullFromProvides fails with a NullPointerException if the module returns null, so
    // callers of get() never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailabilityRepository$app_muensterRelease(repository));
  }
}
