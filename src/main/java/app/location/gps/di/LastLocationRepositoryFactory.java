/*
 * Dagger Factory that takes an RxLocationSource from its provider on each get and passes it
 * through the module, which returns it typed as LocationSource.
 */
package app.location.gps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.location.LocationSource;
import app.location.RxLocationSource;
import javax.inject.Provider;

public final class LastLocationRepositoryFactory implements Factory<LocationSource> {
  private final GpsDomainModule module;

  private final Provider<RxLocationSource> sourceProvider;

  private LastLocationRepositoryFactory(GpsDomainModule module, Provider<RxLocationSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static LastLocationRepositoryFactory create(GpsDomainModule module, Provider<RxLocationSource> sourceProvider) {
    return new LastLocationRepositoryFactory(module, sourceProvider);
  }

  @Override
  public LocationSource get() {
    // checkNotNullFromProvides throws if the module returns null. Each get asks the provider
    // again, so whether callers share one source depends on that provider.
    return Preconditions.checkNotNullFromProvides(module.provideLastLocationRepository(sourceProvider.get()));
  }
}
