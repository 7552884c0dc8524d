/*
 * Creates RentalBikeRepositoryImpl objects from a RentalBikeApi, a LocationSource and a
 * SchedulerProvider. Each get reads the three providers and builds a new repository through
 * newInstance. Whether the API, location source or scheduler is shared between repositories
 * depends on the providers given to create.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import app.location.LocationSource;

import javax.inject.Provider;

/**
 * Builds RentalBikeRepositoryImpl from the API, a LocationSource and a SchedulerProvider.
 */
public final class RentalBikeRepositoryImpl_Factory implements Factory<RentalBikeRepositoryImpl> {
  private final Provider<RentalBikeApi> rentalBikeApiProvider;

  /**
   * Supplies the LocationSource that is passed as the repository constructor's second argument,
   * between the API and the scheduler provider.
   */
  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RentalBikeRepositoryImpl_Factory(Provider<RentalBikeApi> rentalBikeApiProvider,
      Provider<LocationSource> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.rentalBikeApiProvider = rentalBikeApiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static RentalBikeRepositoryImpl_Factory create(Provider<RentalBikeApi> rentalBikeApiProvider,
      Provider<LocationSource> locationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RentalBikeRepositoryImpl_Factory(rentalBikeApiProvider, locationRepositoryProvider, schedulerProvider);
  }

  /**
   * Calls the constructor directly, so any change to RentalBikeRepositoryImpl's constructor
   * parameters must be mirrored here and in get.
   */
  public static RentalBikeRepositoryImpl newInstance(RentalBikeApi rentalBikeApi,
      LocationSource locationRepository, SchedulerProvider schedulerProvider) {
    return new RentalBikeRepositoryImpl(rentalBikeApi, locationRepository, schedulerProvider);
  }

  @Override
  public RentalBikeRepositoryImpl get() {
    return newInstance(rentalBikeApiProvider.get(), locationRepositoryProvider.get(), schedulerProvider.get());
  }
}
